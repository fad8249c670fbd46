/*
 * Builds an audit event for an access request. The constructor fixes the category to the
 * ACCESS_REQUEST type name. setAuditData keeps the request's audit data and copies its fields into
 * the inherited event fields, so a later call overwrites the earlier values, except for the
 * action.
 */
package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.apps.ejb.request.AccessRequestAuditData;
import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.dataservices.model.DistinguishedName;

public class AccessRequestEventInfo extends EventInfo
{
	
	private AccessRequestAuditData auditData;
	
	private static final long	serialVersionUID	= 359282391612998794L;
	
    public static final String EVENT_TYPE = RequestAuditData.Type.ACCESS_REQUEST.toString();


	
	public AccessRequestEventInfo() 
	{
		setITIMEventCategory(EVENT_TYPE);
	}


	public AccessRequestAuditData getAuditData() {
		return auditData;
	}


	public void setAuditData(AccessRequestAuditData auditData) {
		this.auditData = auditData;
		
		// A null argument only clears the stored reference, and fields copied earlier keep their
		// values.
		if (auditData != null) {
			RequestAuditData.Action actionAudit = auditData.getAction();
			String actionExisting = this.getAction();
			// An action already on the event is kept, and the audit action fills it only when none
			// is set.
			if (actionAudit != null && actionExisting == null) {
				this.setAction(actionAudit.toString());
			}
			
			// The requesting account becomes the initiator, and the person goes into the initiator
			// person fields.
			DistinguishedName auditDN = auditData.getAccountDN();
			if (auditDN != null) {
				this.setInitiatorDN(auditDN.toString());
			}
			
			String auditUID = auditData.getAccountUserID();
			if (auditUID != null) {
				this.setInitiatorName(auditUID);
			}

			DistinguishedName auditPersonDN = auditData.getPersonDN();
			if (auditPersonDN != null) {
				this.setInitiatorPersonDN(auditPersonDN.toString());
			}
			
			String auditPersonName = auditData.getPersonName();
			if (auditPersonName != null) {
				this.setInitiatorPersonName(auditPersonName);
			}
			
			RequestAuditData.Status auditStatus = auditData.getStatus();
			if (auditStatus != null) {
				this.setResultSummary(auditStatus.toString());
			}
			
			String auditJustification = auditData.getJustification();
			if (auditJustification != null) {
				this.setComments(auditJustification);
			}
			
			// getID returns a primitive long, so the process ID is set on every call with non-null
			// audit data.
			long id = auditData.getID();
			this.setProcessId(id);
		}
	}
	
	@Override
	public void setContainerName(String containerName)
	{
		super.setContainerName(containerName);
	}
	
	@Override
	public void setContainerDN(String containerDN)
	{
		super.setContainerDN(containerDN);
	}
}

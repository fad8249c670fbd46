/*
 * Holds the audit event for a password change, filed under the AccountManagement category with the
 * action the caller supplies. The constructor fills every header field at once and starts the
 * status at the PENDING status text. The per-account events go in a separate list that is set
 * afterwards.
 */
package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.apps.ejb.request.RequestAuditData;

import java.util.List;

/**
 * Represents event info for password change event.
 */
public class PasswordChangeEventInfo extends EventInfo{
	private static final long serialVersionUID = -8613107428115140629L;

	/**
	 * Null until setAccountsModified is called; the setter keeps the caller's list reference.
	 */
	private List<ProvisioningEventInfo> accountsModified; 
	/**
	 * Password change event info in the AccountManagement event category.
	 */    
	public PasswordChangeEventInfo(Long processId, String action, String initiatorName, String initiatorDN, 
			String initiatorPersonName, String initiatorPersonDN)
	{
		// First set default EVENT_TYPE
		setITIMEventCategory("AccountManagement");
		setAction(action);
		setProcessId(processId);
		setInitiatorName(initiatorName);        
		setInitiatorDN(initiatorDN);        
		setInitiatorPersonName(initiatorPersonName);        
		setInitiatorPersonDN(initiatorPersonDN);            
		setResultSummary(RequestAuditData.Status.PENDING.toString());    
	}

	public List<ProvisioningEventInfo> getAccountsModified() {
		return accountsModified;
	}

	public void setAccountsModified(List<ProvisioningEventInfo> accountsModified) {
		this.accountsModified = accountsModified;
	}

}

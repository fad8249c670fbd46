/*
 * Fills an audit event record for a user's own password change or reset. Each method sets the
 * event category, the account or user as the entity, the initiator fields, the process id, its
 * action constant and the tenant as the container. It then records a SUCCESS result and the audit
 * comment.
 */
package com.ibm.itim.auditing.eventmodel;

/**
 * A class that extends EventInfo specifying the information for events pertaining to
 * user's self service change AND reset password.
 *
 */
public class SelfPwdChangeEventInfo extends EventInfo {

	private static final long serialVersionUID = 2264158249407567351L;

	public static final String EVENT_TYPE = "SelfPasswordChange";

	// user self change password
	public static final String CHANGE_PASSWORD = "ChangePassword";

	// user self reset password
	public static final String RESET_PASSWORD = "ResetPassword";

	/**
	 * Change password
	 */
	public void changePasswordEventInfo(String acctName, String acctDN,
			String requesterName, String requesterDN, String initiatorPersonName,
			String initiatorPersonDN, String tenantName, String tenantDN,
			Long processId, String auditComment) {

		setITIMEventCategory(EVENT_TYPE);
		setEntityName(acctName);		
		setEntityDN(acctDN);
		// For a change, the initiator name and DN come from the requester arguments, which are
		// passed separately from the account name and DN.
		setInitiatorName(requesterName);
		setInitiatorDN(requesterDN);
		setInitiatorPersonName(initiatorPersonName); 
		setInitiatorPersonDN(initiatorPersonDN); 
		setProcessId(processId);
		setAction(CHANGE_PASSWORD);
		setContainerName(tenantName);
		setContainerDN(tenantDN);
		// Both methods record SUCCESS unconditionally, because no outcome is passed in.
		setResultSummary("SUCCESS");
		setComments(auditComment);

	}
	public void resetPasswordEventInfo(String userName, String userDN,
			String initiatorPersonName, String initiatorPersonDN,
			String tenantName, String tenantDN, Long processId, String auditComment) {

		setITIMEventCategory(EVENT_TYPE);
		setEntityName(userName);
		setEntityDN(userDN);
		// For a reset, no requester is passed in, so the initiator name and DN are always the
		// user's own name and DN.
		setInitiatorName(userName); // self user
		setInitiatorDN(userDN);
		setInitiatorPersonName(initiatorPersonName); 
		setInitiatorPersonDN(initiatorPersonDN); 
		setProcessId(processId);
		setAction(RESET_PASSWORD);
		setContainerName(tenantName);
		setContainerDN(tenantDN);
		setResultSummary("SUCCESS");
		setComments(auditComment);

	}

}

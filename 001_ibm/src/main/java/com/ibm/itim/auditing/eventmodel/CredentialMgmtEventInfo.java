package com.ibm.itim.auditing.eventmodel;

/**
 * Event information for credential management auditing.
 * 
 *  <pre>
 * Note that some notes on the attributes of this class. </br>
 * 
 * CREDENTIAL</br> 
 * Entity name: credential name.</br>
 * Initiator DN & Name: initiator name and DN name.</br>
 * Container DN and Name, directly set by the handler.</br>
 * ResultSummary: SUCCESS.</br>
 * EntityDN: entity Dn which is modified or deleted.
 * 
 * PASSWORD</br>
 * Entity Name since there is no genuine entity. In case of ChangePassword, it is empty.</br>
 * Entity DN: in case of change password, the entity Dn that password belongs to.</br>
 * Initiator Name and DN.</br>
 * Container DN and Name.</br>
 * </pre>
 */
public class CredentialMgmtEventInfo extends EventInfo {

	private static final long serialVersionUID = 4437714358179980759L;

	/**
	 * Every method below stores this under the event category key, so all events from this class
	 * share one category.
	 */
	public static final String EVENT_TYPE = "CredentialManagement";

	public static final String CREDENTIAL = "Credential";

	/**
	 * Add credential event.
	 * 
	 * @param credentialName
	 * @param processId
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 * @param justification
	 */
	public void addCredentialEventInfo(String credentialName, Long processId, String initiatorName, String initiatorDN, String containerName, String containerDN,
			String justification) {
		// Only add and connect record a workflow process id and the justification as comments, and
		// both report SUBMITTED rather than SUCCESS. No entity DN is written here, so it stays
		// null unless an earlier call on this object set one.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(credentialName);
		super.setEntityType(CREDENTIAL);
		super.setAction(ADD);
		super.setProcessId(processId);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setComments(justification);
		super.setResultSummary(EventInfo.SUBMITTED);
	}
	/**
	 * Should be logged after the principal is modified.
	 * @param credentialName
	 * @param credentialDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void modifyCredentialEventInfo(String credentialName, String credentialDN, String initiatorName, String initiatorDN, String containerName,
			String containerDN) {
		// Each method overwrites only the keys it sets. If one instance is reused, keys from an
		// earlier call, such as the process id or comments, carry over into the next event.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(credentialName);
		super.setEntityDN(credentialDN);
		super.setEntityType(CREDENTIAL);
		super.setAction(EventInfo.MODIFY);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}
	/**
	 * Should be logged after the principal is deleted.
	 * @param credentialName
	 * @param credentialDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void deleteCredentialEventInfo(String credentialName, String credentialDN, String initiatorName, String initiatorDN, String containerName,
			String containerDN) {
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(credentialName);
		super.setEntityDN(credentialDN);
		super.setEntityType(CREDENTIAL);
		super.setAction(EventInfo.DELETE);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}

	/**
	 * log view password history event.
	 * @param credentialName
	 * @param credentialDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void viewPasswordHistoryEventInfo(String credentialName, String credentialDN, String initiatorName, String initiatorDN, String containerName,
			String containerDN) {
		// The action value is what tells this event apart from the other credential events. The
		// entity type stays CREDENTIAL.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(credentialName);
		super.setEntityDN(credentialDN);
		super.setEntityType(CREDENTIAL);
		super.setAction(EventInfo.PASSWORD_HISTORY);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}
	/**
	 * Get password event info if a admin gets other person's password other than self.
	 * i.e. a password recovery on behalf of a user
	 * @param credentialName
	 * @param credentialDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void getPasswordEventInfo(String credentialName, String credentialDN, String initiatorName, String initiatorDN, String containerName,
			String containerDN) {
		// This sets the same keys as modify and delete. Only the action differs.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(credentialName);
		super.setEntityDN(credentialDN);
		super.setEntityType(CREDENTIAL);
		super.setAction(EventInfo.GET_PASSWORD);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}
	/**
	 * Register password event info.
	 * @param credentialName
	 * @param credentialDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void registerPasswordEventInfo(String credentialName, String credentialDN, String initiatorName, String initiatorDN, String containerName,
			String containerDN) {
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(credentialName);
		super.setEntityDN(credentialDN);
		super.setEntityType(CREDENTIAL);
		super.setAction(EventInfo.REGISTER_PASSWORD);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}
	/**
	 * Log the connect credential event
	 * 
	 * @param credentialName
	 * @param credentialDN
	 * @param processId
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 * @param justification
	 */
	public void connectCredentialEventInfo(String credentialName, String credentialDN, Long processId, String initiatorName, String initiatorDN,
			String containerName, String containerDN, String justification) {
		// Like add, this reports SUBMITTED and carries the process id and justification.
		// Disconnect reports SUCCESS and carries neither.
		super.setITIMEventCategory(EVENT_TYPE);
		// Name and DN are separate map keys, so the order of these two calls has no effect.
		super.setEntityDN(credentialDN);
		super.setEntityName(credentialName);
		super.setEntityType(CREDENTIAL);
		super.setAction(EventInfo.CONNECT);
		super.setProcessId(processId);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setComments(justification);
		super.setResultSummary(EventInfo.SUBMITTED);
	}
	/**
	 * Should be logged after the principal is disconnected.
	 * @param credentialName
	 * @param credentialDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void disconnectCredentialEventInfo(String credentialName, String credentialDN, String initiatorName, String initiatorDN, String containerName,
			String containerDN) {
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityDN(credentialDN);
		super.setEntityName(credentialName);
		super.setEntityType(CREDENTIAL);
		super.setAction(EventInfo.DISCONNECT);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}
}

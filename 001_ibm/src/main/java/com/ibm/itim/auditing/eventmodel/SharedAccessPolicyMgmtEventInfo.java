package com.ibm.itim.auditing.eventmodel;

/**
 * SharedAccessPolicyMgmtEventInfo is intended for shared access policy information updates.
 *
 */
public class SharedAccessPolicyMgmtEventInfo extends EventInfo {
	
	/**
	 * Keep this value fixed so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 4437714358179980759L;
	
	/**
	 * event type
	 */
	public static final String EVENT_TYPE = "SharedAccessPolicyManagement"; 
	public static final String SHARED_ACCESS_POLICY = "SharedAccessPolicy"; 
	
	/**
	 * Add policy event information for audit logging
	 * @param policyName
	 * @param policyDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void addPolicyEventInfo(
			String policyName, String policyDN,
			String initiatorName, String initiatorDN,
			String containerName, String containerDN) {
		
		// The three methods set the same fields and differ only in the action string "Add",
		// "Modify" or "Delete". A field added to one should be added to all three.
		setITIMEventCategory(EVENT_TYPE);

		// policy info
		setEntityName(policyName);
		setEntityDN(policyDN);
		// The entity type is always SHARED_ACCESS_POLICY, whatever the policy.
		setEntityType(SharedAccessPolicyMgmtEventInfo.SHARED_ACCESS_POLICY);

		// action
		setAction("Add");
		// initiator info
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		
		// owner container info
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		// The result is recorded as "SUCCESS" unconditionally. These events set no process ID and
		// no initiator person.
		setResultSummary("SUCCESS");
	}
	
	/**
	 * Modify policy event information for audit logging
	 * @param policyName
	 * @param policyDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void modifyPolicyEventInfo(
			String policyName, String policyDN,
			String initiatorName, String initiatorDN,
			String containerName, String containerDN) {
		
		setITIMEventCategory(EVENT_TYPE);
		
		// policy info
		setEntityName(policyName);
		setEntityDN(policyDN);
		setEntityType(SharedAccessPolicyMgmtEventInfo.SHARED_ACCESS_POLICY);

		// action
		setAction("Modify");
		// initiator info
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		
		// owner container info
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setResultSummary("SUCCESS");

	}
	
	/**
	 * Delete policy event information for audit logging
	 * @param policyName
	 * @param policyDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 */
	public void deletePolicyEventInfo(
			String policyName, String policyDN,
			String initiatorName, String initiatorDN,
			String containerName, String containerDN) {
		
		setITIMEventCategory(EVENT_TYPE);
		
		// policy info
		setEntityName(policyName);
		setEntityDN(policyDN);
		setEntityType(SharedAccessPolicyMgmtEventInfo.SHARED_ACCESS_POLICY);

		// action
		setAction("Delete");
		// initiator info
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		
		// owner container info
		setContainerName(containerName);
		setContainerDN(containerDN);
		
		setResultSummary("SUCCESS");
	}

}

package com.ibm.itim.auditing.eventmodel;

/**
 * This class will store group management event information.
 * 
 */
public class GroupMgmtEventInfo extends EventInfo {

	private static final long serialVersionUID = 8973514326640705364L;

	public static final String EVENT_TYPE = "GroupManagement";

	/**
	 * Private here, but these keys are the same strings as the public ones in
	 * CredentialPoolMgmtEventInfo.
	 */
	private static final String SERVICE_NAME = "service_name";

	private static final String SERVICE_DN = "service_dn";

	/**
	 * Action values for group membership. They go under the same action key as the common actions
	 * in EventInfo.
	 */
	public static final String ADD_MEMBER = "AddMember";

	public static final String REMOVE_MEMBER = "RemoveMember";

	/**
	 * Add group event.
	 * 
	 * @param GroupID
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void addGroupEventInfo(String GroupID,
 String initiatorName,
			String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN, String serviceName, String serviceDN) {
		// The group id becomes the entity name. No entity DN or entity type is written, and the
		// service name and DN are recorded.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupID);
		super.setAction(ADD);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}
	
	/**
	 * Add group event.
	 * 
	 * @param GroupName
	 * @param groupType
	 * @param GroupDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 */
	public void createGroupEventInfo(String GroupName, String groupType, String GroupDN, 
 String initiatorName,
			String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN) {
		// This also records action Add, but it sets the entity DN and the caller's group type and
		// no service attributes. The two add events differ only in which keys are present.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupName);
		super.setEntityDN(GroupDN);
		super.setEntityType(groupType);
		super.setAction(ADD);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}

	/**
	 * modify group event.
	 * 
	 * @param GroupID
	 * @param GroupDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void modifyGroupEventInfo(String GroupID,
 String GroupDN,
			String initiatorName, String initiatorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN,
			String serviceName, String serviceDN) {
		// The two modify overloads take ten and nine String arguments and are told apart only by
		// count. This one records service name and DN but no entity type. The other records the
		// group type but no service.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupID);
		super.setEntityDN(GroupDN);
		super.setAction(MODIFY);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}

	/**
	 * modify group event.
	 * 
	 * @param GroupID
	 * @param groupType
	 * @param GroupDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 */
	public void modifyGroupEventInfo(String GroupID, String groupType, String GroupDN, 
 String initiatorName,
			String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN) {
		// Every parameter is a String, so arguments passed in the wrong order still compile and
		// land under the wrong keys.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupID);
		super.setEntityDN(GroupDN);
		super.setEntityType(groupType);
		super.setAction(MODIFY);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}

	/**
	 * delete group event.
	 * 
	 * @param GroupID
	 * @param GroupDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void deleteGroupEventInfo(String GroupID, 
 String GroupDN,
			String initiatorName, String initiatorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN,
			String serviceName, String serviceDN) {
		// The delete overloads split the same way as modify: this one records service data, and
		// the other records the entity type.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupID);
		super.setEntityDN(GroupDN);
		super.setAction(DELETE);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}

	/**
	 * delete group event.
	 * 
	 * @param GroupID
	 * @param groupType
	 * @param GroupDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 */
	public void deleteGroupEventInfo(String GroupID, String groupType, String GroupDN, 
			String initiatorName,
					String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
					String containerName, String containerDN) {
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupID);
		super.setEntityDN(GroupDN);
		super.setEntityType(groupType);
		super.setAction(DELETE);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		super.setResultSummary(EventInfo.SUCCESS);
	}

	/**
	 * add group member event.
	 * 
	 * @param GroupID
	 * @param GroupDN
	 * @param memberName
	 * @param memberDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void addMemberToGroupEventInfo(String GroupID,
 String GroupDN,
			String memberName, String memberDN, String initiatorName, String initiatorDN,
			String initiatorPersonName, String initiatorPersonDN, String containerName,
			String containerDN, String serviceName, String serviceDN) {
		// The group is the entity and the member is the target entity. No target entity type is
		// set, so getTargetEntityType returns null unless an earlier call stored one. The result
		// is SUBMITTED, unlike the group add, modify and delete events.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupID);
		super.setEntityDN(GroupDN);
		super.setAction(ADD_MEMBER);

		super.setTargetEntityName(memberName);
		super.setTargetEntityDN(memberDN);

		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUBMITTED);
	}

	/**
	 * remove group member event.
	 * 
	 * @param GroupID
	 * @param GroupDN
	 * @param memberName
	 * @param memberDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param initiatorPersonName
	 * @param initiatorPersonDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void removeMemberFromGroupEventInfo(String GroupID,
 String GroupDN,
			String memberName, String memberDN, String initiatorName, String initiatorDN,
			String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN, String serviceName, String serviceDN) {
		// Mirrors the add-member event with action RemoveMember, the same keys and a SUBMITTED
		// result.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(GroupID);
		super.setEntityDN(GroupDN);

		super.setAction(REMOVE_MEMBER);

		super.setTargetEntityName(memberName);
		super.setTargetEntityDN(memberDN);

		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setInitiatorPersonName(initiatorPersonName);
		super.setInitiatorPersonDN(initiatorPersonDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);
		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUBMITTED);
	}

	/**
	 * Public here, unlike the protected service getters of the pool class. Returns null when the
	 * key is absent or was set to null.
	 */
	public String getServiceDN() {
		Object obj = attrValue.get(SERVICE_DN);
		if (obj == null) {
			return null;
		} else {
			return (String) obj;
		}
	}

	public String getServiceName() {
		Object obj = attrValue.get(SERVICE_NAME);
		if (obj == null) {
			return null;
		} else {
			return (String) obj;
		}
	}

	/**
	 * Null is stored as a value and reads back as null, which cannot be told apart from a value
	 * that was never set.
	 */
	protected void setServiceName(String serviceName) {
		attrValue.put(SERVICE_NAME, (serviceName));
	}

	protected void setServiceDN(String serviceDN) {
		attrValue.put(SERVICE_DN, (serviceDN));
	}

}

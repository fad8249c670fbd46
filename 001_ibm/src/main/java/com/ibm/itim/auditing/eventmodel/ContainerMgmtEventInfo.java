package com.ibm.itim.auditing.eventmodel;

/**
 * The Class ContainerMgmtEventInfo.
 */
public class ContainerMgmtEventInfo extends EventInfo
{

	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = -3791413661199191462L;

	/** The Constant EVENT_TYPE. */
	public final static String EVENT_TYPE = "ContainerManagement";

	/** The Constant ORGANIZATION. */
	public final static String ORGANIZATION = "Organization";

	/** The Constant ORGANIZATIONAL_UNIT. */
	public final static String ORGANIZATIONAL_UNIT = "OrganizationalUnit";

	/** The Constant LOCATION. */
	public final static String LOCATION = "Location";

	/** The Constant ADMIN_DOMAIN. */
	public final static String ADMIN_DOMAIN = "AdminDomain";

	/** The Constant BUSINESS_PARTNER. */
	public final static String BUSINESS_PARTNER = "BusinessPartner";

	/**
	 * Adds the container event info.
	 * 
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param containerType
	 *            the container type
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param parentName
	 *            the parent name
	 * @param parentDN
	 *            the parent dn
	 */
	public void addContainerEventInfo(String containerName, String containerDN, String containerType,
			String initiatorName, String initiatorDN, String parentName, String parentDN)
	{
		// The event's container fields hold the parent, not the container being added; the added
		// container is the entity. The result is "SUCCESS" at once, with no process ID.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(containerName);
		setEntityDN(containerDN);
		setEntityType(containerType);
		setAction("Add");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(parentName);
		setContainerDN(parentDN);
		setResultSummary("SUCCESS");
	}

	/**
	 * Modify container event info.
	 * 
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param containerType
	 *            the container type
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param parentName
	 *            the parent name
	 * @param parentDN
	 *            the parent dn
	 */
	public void modifyContainerEventInfo(String containerName, String containerDN, String containerType,
			String initiatorName, String initiatorDN, String parentName, String parentDN)
	{
		// Same mapping as the add method, with the action "Modify". Here too the parent goes into
		// the container fields.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(containerName);
		setEntityDN(containerDN);
		setEntityType(containerType);
		setAction("Modify");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(parentName);
		setContainerDN(parentDN);
		setResultSummary("SUCCESS");
	}

	/**
	 * Delete container event info.
	 * 
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param containerType
	 *            the container type
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param parentName
	 *            the parent name
	 * @param parentDN
	 *            the parent dn
	 */
	public void deleteContainerEventInfo(String containerName, String containerDN, String containerType,
			String initiatorName, String initiatorDN, String parentName, String parentDN)
	{
		// Same mapping as the add method, with the action "Delete" and an immediate "SUCCESS".
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(containerName);
		setEntityDN(containerDN);
		setEntityType(containerType);
		setAction("Delete");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(parentName);
		setContainerDN(parentDN);
		setResultSummary("SUCCESS");
	}

	/**
	 * Transfer container event info.
	 * 
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param containerType
	 *            the container type
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param parentName
	 *            the parent name
	 * @param parentDN
	 *            the parent dn
	 * @param oldParentName
	 *            the old parent name
	 * @param oldParentDN
	 *            the old parent dn
	 * @param processId
	 *            the process id
	 */
	public void transferContainerEventInfo(String containerName, String containerDN, String containerType,
			String initiatorName, String initiatorDN, String parentName, String parentDN, String oldParentName,
			String oldParentDN, long processId)
	{
		// Unlike the other container methods, a transfer is recorded as "SUBMITTED" with a process
		// ID. The container fields hold the new parent.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(containerName);
		setEntityDN(containerDN);
		setEntityType(containerType);
		setAction("Transfer");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(parentName);
		setContainerDN(parentDN);
		setProcessId(processId);
		// The old parent name is kept only in the comment text, e.g. "Transfer from Sales". A null
		// name yields "Transfer from null".
		setComments("Transfer from " + oldParentName);
		setResultSummary("SUBMITTED");
	}
}

package com.ibm.itim.auditing.eventmodel;

/**
 * The Class AccessMgmtEventInfo.
 */
public class AccessMgmtEventInfo extends EventInfo
{

	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = -6296086276019175556L;

	/** The Constant EVENT_TYPE. */
	public static final String EVENT_TYPE = "AccessConfiguration";

	/**
	 * Modify access event info.
	 * 
	 * @param entityName
	 *            the entity name
	 * @param entityDN
	 *            the entity dn
	 * @param accessType
	 *            the access type
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param initiatorPersonName
	 *            the initiator person name
	 * @param initiatorPersonDN
	 *            the initiator person dn
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param targetName
	 *            the target name
	 * @param targetDN
	 *            the target dn
	 * @param targetType
	 *            the target type
	 */
	public void modifyAccessEventInfo(String entityName, String entityDN, String accessType,
			String initiatorName, String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN, String targetName, String targetDN, String targetType)
	{
		// Records a modify of an access definition. The result is always "SUBMITTED" rather than
		// "SUCCESS", so the event marks a submitted change, not its outcome. The category is
		// "AccessConfiguration", which is distinct from the "AccessManagement" category used when
		// an access is provisioned to an account.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		// The access type is stored as the entity type. The target fields below describe a
		// separate entity from the access definition itself.
		setEntityType(accessType);
		setAction("Modify");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setTargetEntityName(targetName);
		setTargetEntityDN(targetDN);
		setTargetEntityType(targetType);
		setResultSummary("SUBMITTED");
	}

	/**
	 * Adds the access event info.
	 * 
	 * @param entityName
	 *            the entity name
	 * @param entityDN
	 *            the entity dn
	 * @param accessType
	 *            the access type
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param initiatorPersonName
	 *            the initiator person name
	 * @param initiatorPersonDN
	 *            the initiator person dn
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param targetName
	 *            the target name
	 * @param targetDN
	 *            the target dn
	 * @param targetType
	 *            the target type
	 */
	public void addAccessEventInfo(String entityName, String entityDN, String accessType,
			String initiatorName, String initiatorDN, String initiatorPersonName, String initiatorPersonDN,
			String containerName, String containerDN, String targetName, String targetDN, String targetType)
	{
		// Same field mapping as the modify method, with the action "Add". The result is again
		// "SUBMITTED", and no process ID is recorded by any method in this class.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setEntityType(accessType);
		setAction("Add");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setTargetEntityName(targetName);
		setTargetEntityDN(targetDN);
		setTargetEntityType(targetType);
		setResultSummary("SUBMITTED");
	}

	/**
	 * Delete access event info.
	 * 
	 * @param entityName
	 *            the entity name
	 * @param entityDN
	 *            the entity dn
	 * @param accessType
	 *            the access type
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param containerName
	 *            the container name
	 * @param initiatorPersonName
	 *            the initiator person name
	 * @param initiatorPersonDN
	 *            the initiator person dn
	 * @param containerDN
	 *            the container dn
	 * @param targetName
	 *            the target name
	 * @param targetDN
	 *            the target dn
	 * @param targetType
	 *            the target type
	 */
	public void deleteAccessEventInfo(String entityName, String entityDN, String accessType,
			String initiatorName, String initiatorDN, String containerName, String initiatorPersonName,
			String initiatorPersonDN, String containerDN, String targetName, String targetDN, String targetType)
	{
		// Watch the parameter order here: containerName comes before initiatorPersonName and
		// initiatorPersonDN, unlike in the add and modify methods. The values still land in the
		// same fields. Because every parameter is a String, arguments passed in the add/modify
		// order compile without error and end up in the wrong fields.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setEntityType(accessType);
		setAction("Delete");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setTargetEntityName(targetName);
		setTargetEntityDN(targetDN);
		setTargetEntityType(targetType);
		setResultSummary("SUBMITTED");
	}
}

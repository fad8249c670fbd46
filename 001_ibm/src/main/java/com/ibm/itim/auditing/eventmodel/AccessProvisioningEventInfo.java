package com.ibm.itim.auditing.eventmodel;

/**
 * The Class AccessProvisioningEventInfo.
 */
public class AccessProvisioningEventInfo extends ProvisioningEventInfo
{

	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = -1634638181621682113L;

	/** The Constant EVENT_TYPE. */
	public static final String EVENT_TYPE = "AccessManagement";

	/** The Constant ACCESS_DN. */
	private final static String ACCESS_DN = "access_dn";

	/** The Constant ACCESS_NAME. */
	private final static String ACCESS_NAME = "access_name";

	/** The access name. */
	private String accessName = null;

	/** The access dn. */
	private String accessDN = null;

	/**
	 * Adds the access provisioning event info.
	 * 
	 * @param accountName
	 *            the account name
	 * @param accountDN
	 *            the account dn
	 * @param processId
	 *            the process id
	 * @param accountType
	 *            the account type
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
	 * @param ownerName
	 *            the owner name
	 * @param ownerDN
	 *            the owner dn
	 * @param serviceName
	 *            the service name
	 * @param serviceDN
	 *            the service dn
	 * @param accessName
	 *            the access name
	 * @param accessDN
	 *            the access dn
	 */
	public void addAccessProvisioningEventInfo(String accountName, String accountDN, Long processId, String accountType,
			String initiatorName, String initiatorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN, String ownerName,
			String ownerDN, String serviceName, String serviceDN, String accessName, String accessDN)
	{
		// Records granting an access to an account. The account fills the entity fields. The
		// access itself goes into the extra attributes "access_name" and "access_dn" in the
		// inherited attrValue map. The result is "SUBMITTED", together with the process ID of the
		// work that carries out the change.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction("Add");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		setResultSummary("SUBMITTED");
		setAccessName(accessName);
		setAccessDN(accessDN);
	}

	/**
	 * Removes the access provisioning event info.
	 * 
	 * @param accountName
	 *            the account name
	 * @param accountDN
	 *            the account dn
	 * @param processId
	 *            the process id
	 * @param accountType
	 *            the account type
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
	 * @param ownerName
	 *            the owner name
	 * @param ownerDN
	 *            the owner dn
	 * @param serviceName
	 *            the service name
	 * @param serviceDN
	 *            the service dn
	 * @param accessName
	 *            the access name
	 * @param accessDN
	 *            the access dn
	 */
	public void removeAccessProvisioningEventInfo(String accountName, String accountDN, Long processId,
			String accountType, String initiatorName, String initiatorDN, String initiatorPersonName,
			String initiatorPersonDN, String containerName, String containerDN, String ownerName,
			String ownerDN, String serviceName, String serviceDN, String accessName, String accessDN)
	{
		// Mirrors the add method except for the action "Delete". Both methods use the same
		// "AccessManagement" category, so only the action tells a grant from a removal.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(accountName);
		setEntityDN(accountDN);
		setEntityType(accountType);
		setAction("Delete");
		setProcessId(processId);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setInitiatorPersonName(initiatorPersonName);
		setInitiatorPersonDN(initiatorPersonDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setOwnerName(ownerName);
		setOwnerDN(ownerDN);
		setServiceName(serviceName);
		setServiceDN(serviceDN);
		setResultSummary("SUBMITTED");
		setAccessName(accessName);
		setAccessDN(accessDN);
	}

	/**
	 * Gets the access dn.
	 * 
	 * @return the access dn
	 */
	public String getAccessDN()
	{
		// Unlike the credential lease getters, this returns the stored value as is, with no
		// empty-string default.
		return (String) attrValue.get(ACCESS_DN);
	}

	/**
	 * Gets the access name.
	 * 
	 * @return the access name
	 */
	public String getAccessName()
	{
		return (String) attrValue.get(ACCESS_NAME);
	}

	/**
	 * Sets the access dn.
	 * 
	 * @param accessDN
	 *            the new access dn
	 */
	private void setAccessDN(String accessDN)
	{
		// The getter reads back by the map key, not by a field, so the setter and getter must
		// share the same ACCESS_DN constant.
		this.attrValue.put(ACCESS_DN, accessDN);
	}

	/**
	 * Sets the access name.
	 * 
	 * @param accessName
	 *            the new access name
	 */
	private void setAccessName(String accessName)
	{
		// Same rule as for the DN: the value is kept under the ACCESS_NAME key in attrValue, where
		// getAccessName reads it.
		this.attrValue.put(ACCESS_NAME, accessName);
	}
}

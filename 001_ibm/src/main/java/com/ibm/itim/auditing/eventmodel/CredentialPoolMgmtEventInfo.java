package com.ibm.itim.auditing.eventmodel;

/**
 * Audit event for adding, modifying and deleting a credential pool. Besides the base attributes,
 * each event records the pool's service name and DN in the same attribute map.
 */
public class CredentialPoolMgmtEventInfo extends EventInfo {

	private static final long serialVersionUID = 4437714358179980759L;

	public static final String EVENT_TYPE = "CredentialPoolManagement";

	public static final String CREDENTIAL_POOL = "CredentialPool";

	/**
	 * These keys hold the same strings as the service keys in GroupMgmtEventInfo, so both classes
	 * store service data under identical map keys.
	 */
	public static final String SERVICE_NAME = "service_name";

	public static final String SERVICE_DN = "service_dn";

	public CredentialPoolMgmtEventInfo() {

	}

	/**
	 * Credential pool add event, call this method manually right after credential pool is added.
	 * 
	 * @param name
	 * @param poolDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void addPoolEventInfo(String name, String poolDN, String initiatorName, String initiatorDN, String containerName, String containerDN,
			String serviceName, String serviceDN) {

		// All three pool methods set the same keys and report SUCCESS. Only the action differs,
		// and no process id or comments are recorded.
		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(name);
		super.setEntityDN(poolDN);
		super.setEntityType(CREDENTIAL_POOL);
		super.setAction(ADD);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);

		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUCCESS);

	}

	/**
	 * Credential pool modify event, call this method manually right after credential pool is modified.
	 * 
	 * @param name
	 * @param poolDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void modifyPoolEventInfo(String name, String poolDN, String initiatorName, String initiatorDN, String containerName, String containerDN,
			String serviceName, String serviceDN) {

		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(name);
		super.setEntityDN(poolDN);
		super.setEntityType(CREDENTIAL_POOL);
		super.setAction(MODIFY);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);

		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUCCESS);

	}

	/**
	 * Credential pool delete event, call this method manually right after credential pool is deleted.
	 * 
	 * @param name
	 * @param poolDN
	 * @param initiatorName
	 * @param initiatorDN
	 * @param containerName
	 * @param containerDN
	 * @param serviceName
	 * @param serviceDN
	 */
	public void deletePoolEventInfo(String name, String poolDN, String initiatorName, String initiatorDN, String containerName, String containerDN,
			String serviceName, String serviceDN) {

		super.setITIMEventCategory(EVENT_TYPE);
		super.setEntityName(name);
		super.setEntityDN(poolDN);
		super.setEntityType(CREDENTIAL_POOL);
		super.setAction(DELETE);
		super.setInitiatorName(initiatorName);
		super.setInitiatorDN(initiatorDN);
		super.setContainerName(containerName);
		super.setContainerDN(containerDN);

		this.setServiceName(serviceName);
		this.setServiceDN(serviceDN);
		super.setResultSummary(EventInfo.SUCCESS);

	}

	/**
	 * Returns null both when the key was never set and when null was stored. These getters are
	 * protected here, while the group class exposes its own as public.
	 */
	protected String getServiceDN() {
		Object obj = attrValue.get(SERVICE_DN);
		if (obj == null) {
			return null;
		} else {
			return (String) obj;
		}
	}

	protected String getServiceName() {
		Object obj = attrValue.get(SERVICE_NAME);
		if (obj == null) {
			return null;
		} else {
			return (String) obj;
		}
	}

	/**
	 * A null argument is stored as a null value, which the getter cannot tell apart from an absent
	 * key.
	 */
	protected void setServiceName(String serviceName) {
		attrValue.put(SERVICE_NAME, (serviceName));
	}

	protected void setServiceDN(String serviceDN) {
		attrValue.put(SERVICE_DN, (serviceDN));
	}

}

package com.ibm.itim.auditing.eventmodel;

/**
 * The Class CredentialLeaseEventInfo.
 */
public class CredentialLeaseEventInfo extends EventInfo
{

	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = 217623588905394189L;

	/** The Constant EVENT_TYPE. */
	public static final String EVENT_TYPE = "CredentialLeaseManagement";

	/** The Constant LEASE_DN. */
	private static final String LEASE_DN = "lease_dn";

	/** The Constant LEASE_EXPIRATION_TIME. */
	private static final String LEASE_EXPIRATION_TIME = "lease_expiration_time";

	/** The Constant JUSTIFICATION. */
	private static final String JUSTIFICATION = "justification";

	/** The Constant POOL_NAME. */
	private static final String POOL_NAME = "pool_name";

	/** The Constant POOL_DN. */
	private static final String POOL_DN = "pool_dn";

	/** The Constant CUSTOM_ATTRIBUTE_1. */
	private static final String CUSTOM_ATTRIBUTE_1 = "custom_attribute_1";

	/** The Constant CUSTOM_ATTRIBUTE_2. */
	private static final String CUSTOM_ATTRIBUTE_2 = "custom_attribute_2";

	/** The Constant CUSTOM_ATTRIBUTE_3. */
	private static final String CUSTOM_ATTRIBUTE_3 = "custom_attribute_3";

	/** The Constant CUSTOM_ATTRIBUTE_4. */
	private static final String CUSTOM_ATTRIBUTE_4 = "custom_attribute_4";

	/** The Constant CUSTOM_ATTRIBUTE_5. */
	private static final String CUSTOM_ATTRIBUTE_5 = "custom_attribute_5";

	/** The Constant CREDENTIAL. */
	private static final String CREDENTIAL = "Credential";

	/** The Constant CHECKOUT. */
	public static final String CHECKOUT = "Checkout";

	/** The Constant CHECKIN. */
	public static final String CHECKIN = "Checkin";

	/** The Constant NOTIFY_EXPIRED_LEASE. */
	public static final String NOTIFY_EXPIRED_LEASE = "NotifyExpiredLease";

	/** The Constant NOTIFY_CHECKIN_EXPIRED_LEASE. */
	public static final String NOTIFY_CHECKIN_EXPIRED_LEASE = "NotifyCheckinExpiredLease";

	/**
	 * Checkout event info.
	 * 
	 * @param processId
	 *            the process id
	 * @param credentialName
	 *            the credential name
	 * @param credentialDN
	 *            the credential dn
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param leaseExpirationTime
	 *            the lease expiration time
	 * @param justification
	 *            the justification
	 * @param poolName
	 *            the pool name
	 * @param poolDN
	 *            the pool dn
	 * @param customAttr1
	 *            the custom attr1
	 * @param customAttr2
	 *            the custom attr2
	 * @param customAttr3
	 *            the custom attr3
	 * @param customAttr4
	 *            the custom attr4
	 * @param customAttr5
	 *            the custom attr5
	 */
	public void checkoutEventInfo(Long processId, String credentialName, String credentialDN, String initiatorName,
			String initiatorDN, String containerName, String containerDN, String leaseExpirationTime,
			String justification, String poolName, String poolDN, String customAttr1, String customAttr2,
			String customAttr3, String customAttr4, String customAttr5)
	{
		// Records a lease checkout. The entity type is always "Credential". The result depends on
		// processId. If it is null, the checkout completed at once and is recorded as "SUCCESS"
		// with no process ID. If it is non-null, the event is recorded as "SUBMITTED" with that
		// ID.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(credentialName);
		setEntityDN(credentialDN);
		setEntityType(CREDENTIAL);
		setAction(CHECKOUT);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		// These extra attributes live in the inherited attrValue map. The getters below turn a
		// missing value into an empty string.
		setLeaseExpirationTime(leaseExpirationTime);
		setJustification(justification);
		setPoolName(poolName);
		setPoolDN(poolDN);
		setCustomAttribute1(customAttr1);
		setCustomAttribute2(customAttr2);
		setCustomAttribute3(customAttr3);
		setCustomAttribute4(customAttr4);
		setCustomAttribute5(customAttr5);

		if (processId == null)
		{
			setResultSummary("SUCCESS");
		}
		else
		{
			setResultSummary("SUBMITTED");
			// The process ID is stored only on the submitted path.
			setProcessId(processId);
		}
	}

	/**
	 * Checkin event info.
	 * 
	 * @param processId
	 *            the process id
	 * @param credentialName
	 *            the credential name
	 * @param credentialDN
	 *            the credential dn
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param poolName
	 *            the pool name
	 * @param poolDN
	 *            the pool dn
	 * @param leaseDN
	 *            the lease dn
	 * @param isViolation
	 *            the is violation
	 * @param msg
	 *            the msg
	 */
	public void checkinEventInfo(Long processId, String credentialName, String credentialDN, String initiatorName,
			String initiatorDN, String containerName, String containerDN, String poolName, String poolDN,
			String leaseDN, boolean isViolation, String msg)
	{
		// Records a lease checkin. No expiration time, justification or custom attributes are
		// written here. On a reused instance, values from an earlier checkout therefore remain and
		// are still returned by the getters.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(credentialName);
		setEntityDN(credentialDN);
		setEntityType(CREDENTIAL);
		setAction(CHECKIN);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setPoolName(poolName);
		setPoolDN(poolDN);
		setLeaseDN(leaseDN);
		// The message goes into comments on every path, including the failure path.
		setComments(msg);

		// A violation takes precedence over processId, and then no process ID is stored. Example:
		// isViolation true with processId 42 gives "FAILURE" and no ID. False with 42 gives
		// "SUBMITTED" and ID 42. False with null gives "SUCCESS".
		if (isViolation)
		{
			setResultSummary("FAILURE");
		}
		else if (processId == null)
		{
			setResultSummary("SUCCESS");
		}
		else
		{
			setResultSummary("SUBMITTED");
			setProcessId(processId);
		}
	}

	/**
	 * Sets the get password event info.
	 * 
	 * @param credentialName
	 *            the credential name
	 * @param credentialDN
	 *            the credential dn
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param poolName
	 *            the pool name
	 * @param poolDN
	 *            the pool dn
	 */
	public void getPasswordEventInfo(String credentialName, String credentialDN, String initiatorName, String initiatorDN,
			String containerName, String containerDN, String poolName, String poolDN)
	{
		// Password retrieval is recorded as "SUCCESS" directly, with no process ID and no lease
		// DN.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(credentialName);
		setEntityDN(credentialDN);
		setEntityType(CREDENTIAL);
		setAction("GetPassword");
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUCCESS");
		setPoolName(poolName);
		setPoolDN(poolDN);
	}

	/**
	 * Notify violation event info.
	 * 
	 * @param notifyAction
	 *            the notifyAction
	 * @param processId
	 *            the process id
	 * @param credentialName
	 *            the credential name
	 * @param credentialDN
	 *            the credential dn
	 * @param initiatorName
	 *            the initiator name
	 * @param initiatorDN
	 *            the initiator dn
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 * @param poolName
	 *            the pool name
	 * @param poolDN
	 *            the pool dn
	 * @param leaseDN
	 *            the lease dn
	 */
	public void NotifyViolationEventInfo(String notifyAction, Long processId, String credentialName, String credentialDN,
			String initiatorName, String initiatorDN, String containerName, String containerDN, String poolName,
			String poolDN, String leaseDN)
	{
		// The action is taken from the caller, not from a fixed value. The class defines
		// NOTIFY_EXPIRED_LEASE and NOTIFY_CHECKIN_EXPIRED_LEASE for it. The result is always
		// "SUBMITTED", and processId is passed through unchanged.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(credentialName);
		setEntityDN(credentialDN);
		setEntityType(CREDENTIAL);
		setAction(notifyAction);
		setInitiatorName(initiatorName);
		setInitiatorDN(initiatorDN);
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUBMITTED");
		setProcessId(processId);
		setPoolName(poolName);
		setPoolDN(poolDN);
		setLeaseDN(leaseDN);
	}

	/**
	 * Gets the justification.
	 * 
	 * @return the justification
	 */
	public String getJustification()
	{
		// Every getter in this class returns "" instead of null when the attribute was never set,
		// so callers cannot tell an unset value from an empty one.
		String retValue = (String) attrValue.get(JUSTIFICATION);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the pool name.
	 * 
	 * @return the pool name
	 */
	public String getPoolName()
	{
		String retValue = (String) attrValue.get(POOL_NAME);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the pool dn.
	 * 
	 * @return the pool dn
	 */
	public String getPoolDN()
	{
		String retValue = (String) attrValue.get(POOL_DN);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the custom attribute1.
	 * 
	 * @return the custom attribute1
	 */
	public String getCustomAttribute1()
	{
		String retValue = (String) attrValue.get(CUSTOM_ATTRIBUTE_1);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the custom attribute2.
	 * 
	 * @return the custom attribute2
	 */
	public String getCustomAttribute2()
	{
		String retValue = (String) attrValue.get(CUSTOM_ATTRIBUTE_2);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the custom attribute3.
	 * 
	 * @return the custom attribute3
	 */
	public String getCustomAttribute3()
	{
		String retValue = (String) attrValue.get(CUSTOM_ATTRIBUTE_3);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the custom attribute4.
	 * 
	 * @return the custom attribute4
	 */
	public String getCustomAttribute4()
	{
		String retValue = (String) attrValue.get(CUSTOM_ATTRIBUTE_4);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the custom attribute5.
	 * 
	 * @return the custom attribute5
	 */
	public String getCustomAttribute5()
	{
		String retValue = (String) attrValue.get(CUSTOM_ATTRIBUTE_5);
		return retValue != null ? retValue : "";
	}

	/**
	 * Gets the lease expiration time.
	 * 
	 * @return the lease expiration time
	 */
	public String getLeaseExpirationTime()
	{
		String retValue = (String) attrValue.get(LEASE_EXPIRATION_TIME);
		return retValue != null ? retValue : "";
	}

	/**
	 * Checks if is checkout event.
	 * 
	 * @return true, if is checkout event
	 */
	public boolean isCheckout()
	{
		// Compares case-insensitively. getAction() is dereferenced directly, so call this only
		// after one of the event methods above has set the action.
		return getAction().equalsIgnoreCase(CHECKOUT);
	}

	/**
	 * Sets the justification.
	 * 
	 * @param justification
	 *            the new justification
	 */
	private void setJustification(String justification)
	{
		// The setters are private, so these attributes can only be written through the event
		// methods above. That keeps each action's attribute set together.
		attrValue.put(JUSTIFICATION, justification);
	}

	/**
	 * Sets the pool name.
	 * 
	 * @param poolname
	 *            the new pool name
	 */
	private void setPoolName(String poolname)
	{
		attrValue.put(POOL_NAME, poolname);
	}

	/**
	 * Sets the pool dn.
	 * 
	 * @param poolDN
	 *            the new pool dn
	 */
	private void setPoolDN(String poolDN)
	{
		attrValue.put(POOL_DN, poolDN);
	}

	/**
	 * Sets the custom attribute1.
	 * 
	 * @param ca1
	 *            the new custom attribute1
	 */
	private void setCustomAttribute1(String ca1)
	{
		attrValue.put(CUSTOM_ATTRIBUTE_1, ca1);
	}

	/**
	 * Sets the custom attribute2.
	 * 
	 * @param ca2
	 *            the new custom attribute2
	 */
	private void setCustomAttribute2(String ca2)
	{
		attrValue.put(CUSTOM_ATTRIBUTE_2, ca2);
	}

	/**
	 * Sets the custom attribute3.
	 * 
	 * @param ca3
	 *            the new custom attribute3
	 */
	private void setCustomAttribute3(String ca3)
	{
		attrValue.put(CUSTOM_ATTRIBUTE_3, ca3);
	}

	/**
	 * Sets the custom attribute4.
	 * 
	 * @param ca4
	 *            the new custom attribute4
	 */
	private void setCustomAttribute4(String ca4)
	{
		attrValue.put(CUSTOM_ATTRIBUTE_4, ca4);
	}

	/**
	 * Sets the custom attribute5.
	 * 
	 * @param ca5
	 *            the new custom attribute5
	 */
	private void setCustomAttribute5(String ca5)
	{
		attrValue.put(CUSTOM_ATTRIBUTE_5, ca5);
	}

	/**
	 * Sets the lease expiration time.
	 * 
	 * @param time
	 *            the new lease expiration time
	 */
	private void setLeaseExpirationTime(String time)
	{
		attrValue.put(LEASE_EXPIRATION_TIME, time);
	}

	/**
	 * Sets the lease dn.
	 * 
	 * @param leaseDN
	 *            the new lease dn
	 */
	private void setLeaseDN(String leaseDN)
	{
		// The lease DN is written only by the checkin and violation notice methods.
		attrValue.put(LEASE_DN, leaseDN);
	}

	/**
	 * Gets the lease dn.
	 * 
	 * @return the lease dn
	 */
	public String getLeaseDN()
	{
		// On an event built only by checkout or getPasswordEventInfo, no lease DN was written and
		// this returns "".
		String retValue = (String) attrValue.get(LEASE_DN);
		return retValue != null ? retValue : "";
	}

}

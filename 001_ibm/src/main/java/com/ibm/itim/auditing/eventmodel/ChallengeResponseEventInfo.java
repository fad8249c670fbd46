package com.ibm.itim.auditing.eventmodel;

/**
 * The Class ChallengeResponseEventInfo.
 */
public class ChallengeResponseEventInfo extends EventInfo
{

	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = 2264158249407567352L;

	/** The Constant EVENT_TYPE. */
	public static final String EVENT_TYPE = "ChallengeResponse";

	/**
	 * Sets the challenge response.
	 * 
	 * @param entityName
	 *            the entity name
	 * @param entityDN
	 *            the entity dn
	 * @param containerName
	 *            the container name
	 * @param containerDN
	 *            the container dn
	 */
	public void setChallengeResponse(String entityName, String entityDN, String containerName, String containerDN)
	{
		// The entity also stands as the initiator, so one user is recorded as both actor and
		// subject. The result is set straight to "SUCCESS", with no process ID.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(entityName);
		setEntityDN(entityDN);
		setInitiatorName(entityName);
		setInitiatorDN(entityDN);
		setAction("Modify");
		setContainerName(containerName);
		setContainerDN(containerDN);
		setResultSummary("SUCCESS");
	}
}

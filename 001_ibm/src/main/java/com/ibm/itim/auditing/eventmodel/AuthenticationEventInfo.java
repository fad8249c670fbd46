package com.ibm.itim.auditing.eventmodel;

/**
 * The Class AuthenticationEventInfo.
 */
public class AuthenticationEventInfo extends EventInfo
{
	
	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = 7596823134494517781L;
	
	/** The Constant EVENT_TYPE. */
	public static final String EVENT_TYPE = "Authentication";
	
	/** The Constant CHALLENGE_RESPONSE_AUTH. */
	public static final String CHALLENGE_RESPONSE_AUTH = "ChallengeResponse";
	
	/** The Constant BASIC_AUTH. */
	public static final String BASIC_AUTH = "Basic";
	
	/**
	 * Instantiates a new authentication event info.
	 */
	public AuthenticationEventInfo()
	{
	}
	
	/**
	 * Authenticate event info.
	 * 
	 * @param userID the user id
	 * @param authType the auth type
	 * @param resultSummary the result summary
	 * @param errorMsg the error msg
	 * @param action the action
	 */
	public void authenticateEventInfo(String userID, String authType, String resultSummary, String errorMsg, String action)
	{
		// The user ID fills the entity name and the initiator's name (the user signs on) and the authentication type
		// fills the entity type, for example BASIC_AUTH. The caller supplies the action and the result, the error
		// message is stored as comments, and no DN is recorded.
		setITIMEventCategory(EVENT_TYPE);
		setEntityName(userID);
		setInitiatorName(userID);
		setEntityType(authType); 	
		setAction(action);
		setResultSummary(resultSummary);	
		setComments(errorMsg);
	}
}

package com.ibm.itim.auditing.eventmodel;

/**
 * Represent event info for Migration event category
 */
public class MigrationEventInfo extends EventInfo
{
	/**
	 * Changing this value stops instances serialized under the current value from being
	 * deserialized.
	 */
	private static final long serialVersionUID = -2534574892227985403L;
	/**
	 * Event type name 
	 */
	public static final String EVENT_TYPE = "Migration";

	/**
	 * Migration event start import action.
	 */
	public static final String START_IMPORT = "StartImport";

	/**
	 * Migration event stop import action.
	 */
	public static final String STOP_IMPORT = "StopImport";

	/**
	 * Migration event start export action.
	 */
	public static final String START_EXPORT = "StartExport";

	/**
	 * Migration event stop export action.
	 */
	public static final String STOP_EXPORT = "StopExport";

	/**
	 * Migration event agent profile install action.
	 */
	public static final String AGENT_PROFILE_INSTALL = "AgentProfileInstall";

	/**
	 * Migration document import start event info
	 */
	public void startImportEventInfo(String actor, String actorDN,
			String actorPersonName, String actorPersonDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		// Migration events set no entity or container fields; only the category, action, initiator
		// and result are recorded.
		setAction(START_IMPORT);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		// Start and stop actions both record SUCCESS, so the action alone tells them apart.
		setResultSummary("SUCCESS");
	}
	
	/**
	 * Migration document import stop event info
	 */
	public void stopImportEventInfo(String actor, String actorDN,
			String actorPersonName, String actorPersonDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setAction(STOP_IMPORT);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setResultSummary("SUCCESS");
	}
	
	/**
	 * Migration document export start event info
	 */
	public void startExportEventInfo(String actor, String actorDN,
			String actorPersonName, String actorPersonDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setAction(START_EXPORT);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setResultSummary("SUCCESS");
	}
	
	/**
	 * Migration document export stop event info
	 */
	public void stopExportEventInfo(String actor, String actorDN,
			String actorPersonName, String actorPersonDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		setAction(STOP_EXPORT);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setResultSummary("SUCCESS");
	}
	
	/**
	 * Migration agent profile install event info
	 */
	public void installAgentProfileEventInfo(String actor, String actorDN,
			String actorPersonName, String actorPersonDN) {
		// First set default EVENT_TYPE
		setITIMEventCategory(EVENT_TYPE);
		// Each method overwrites the action, so on a reused instance only the last call's action
		// remains.
		setAction(AGENT_PROFILE_INSTALL);
		setInitiatorName(actor);
		setInitiatorDN(actorDN);
		setInitiatorPersonName(actorPersonName);
		setInitiatorPersonDN(actorPersonDN);
		setResultSummary("SUCCESS");
	}
}

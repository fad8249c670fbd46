package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.apps.ejb.request.RequestAuditDataActivity;

/**
 * Represents event info for manual activity event.
 */
public class ManualActivityEventInfo extends EventInfo{
	private static final long serialVersionUID = -8384645340665404516L;
	public final static String EVENT_TYPE = "ManualActivity";

	//Action
	public static final String ACTION_CREATE = "Create";
	public static final String ACTION_ESCALATE = "Escalate";
	private RequestAuditDataActivity requestAuditDataActivity = null;

	/**
	 * The category is set once here; the create and escalate methods only set the action and the
	 * activity.
	 */
	public ManualActivityEventInfo(){setITIMEventCategory(EVENT_TYPE);}
	/**
	 * Create request audit data activity object for create action.
	 */
	public void createManualActivityEventInfo(RequestAuditDataActivity activity) {
		// Keeps the caller's object itself, not a copy. A later create or escalate call replaces
		// both it and the action.
		requestAuditDataActivity = activity;
		setAction(ACTION_CREATE);
	}

	/**
	 * Create request audit data activity object for escalate action.
	 */
	public void escalateManualActivityEventInfo(RequestAuditDataActivity activity) {
		requestAuditDataActivity = activity;
		setAction(ACTION_ESCALATE);
	}

	/**
	 * Get request audit data activity object.
	 */
	public RequestAuditDataActivity getRequestAuditDataActivity(){
		// Null until create or escalate has run.
		return requestAuditDataActivity;
	}
}

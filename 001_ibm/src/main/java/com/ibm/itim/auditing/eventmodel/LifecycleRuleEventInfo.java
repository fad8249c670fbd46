/*
 * Builds the audit event for running a lifecycle rule. The constructor sets the LifecycleRule
 * category, and runLifecycleRuleEventInfo then fills the action, initiator and process id.
 */
package com.ibm.itim.auditing.eventmodel;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * Represents event info for lifecycle rule event.
 */
public class LifecycleRuleEventInfo extends EventInfo{
	private static final long serialVersionUID = -8653619375240622405L;
	public static final String EVENT_TYPE = "LifecycleRule";
	//Action
	public static final String ACTION_RUN = "Run";

	public LifecycleRuleEventInfo(){setITIMEventCategory(EVENT_TYPE);}
	/**
	 * Create run lifecycle rule event info.
	 */
	public void runLifecycleRuleEventInfo(DistinguishedName initiatorDN,
			String initiatorName,
			DistinguishedName initiatorPersonDN,
			String initiatorPersonName,
			long processId){

		setAction(ACTION_RUN);
		// DistinguishedName values are turned into strings with toString only when non-null; a
		// null DN skips the setter rather than passing null.
		if (initiatorDN != null) setInitiatorDN(initiatorDN.toString());
		setInitiatorName(initiatorName);
		if (initiatorPersonDN != null) setInitiatorPersonDN(initiatorPersonDN.toString());
		setInitiatorPersonName(initiatorPersonName);
		setProcessId(processId);
	}

}

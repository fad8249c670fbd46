package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;

/** The enforcement action set on an entry (the system's settings or a service) for accounts out of policy. */
public class PolicyEnforcementActionConfig implements Serializable {

	/** The entry's erproperties value naming the person its compliance alerts go to, "P;dn" (ComplianceAlertOption.raise reads it). */
	private static final String ALERT_PARTICIPANT = "complianceAlert.participant";

	private final DirectoryObject target;

	PolicyEnforcementActionConfig(DirectoryObject target) {
		this.target = target;
	}

	/** Whether the action is the system's (else a service's). */
	public boolean isGlobal() {
		return !(target instanceof Service);
	}

	/** The person the compliance alerts go to, or null: the administrator. */
	public Person getComplianceAlertParticipant() throws ITIMUIException {
		String kept = target.getProperty(ALERT_PARTICIPANT);
		return kept == null || !kept.startsWith("P;") ? null : new PersonSearch().getPersonById(kept.substring(2));
	}

	/** Sets the person the compliance alerts go to (null: the administrator); the entry's update stores it. */
	public void setComplianceAlertParticipant(Person person) {
		target.setProperty(ALERT_PARTICIPANT, person == null ? null : "P;" + person.getDN().getAsString());
	}
}

package com.ibm.itim.workflow.model;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * A participant of an activity (for example the one a manual activity was assigned to).
 */
public class ActivityParticipant extends Participant {
	private static final long serialVersionUID = 1L;

	public ActivityParticipant(DistinguishedName dn, String name, String type) {
		super(dn, name, type);
	}
}

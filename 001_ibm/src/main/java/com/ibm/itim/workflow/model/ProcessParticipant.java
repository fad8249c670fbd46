package com.ibm.itim.workflow.model;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * A participant of a process (for example its requester).
 */
public class ProcessParticipant extends Participant {
	private static final long serialVersionUID = 1L;

	public ProcessParticipant(DistinguishedName dn, String name, String type) {
		super(dn, name, type);
	}

	/** The participant's id: the name shown for it. */
	public String getId() {
		return getName();
	}
}

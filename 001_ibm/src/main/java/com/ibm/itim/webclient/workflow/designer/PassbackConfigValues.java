package com.ibm.itim.webclient.workflow.designer;

import java.io.Serializable;

/**
 * Settings the designer gets from the server for the activities it generates.
 */
public class PassbackConfigValues implements Serializable {
	private static final long serialVersionUID = 1L;

	private final long escalationLimit;

	public PassbackConfigValues(long escalationLimit) {
		this.escalationLimit = escalationLimit;
	}

	/** The time limit of a generated activity, in milliseconds. */
	public long getEscalationLimit() {
		return escalationLimit;
	}
}

package com.ibm.itim.workflow.model;

/**
 * An audited change of the state of a process or activity.
 */
public class StateEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final String oldState;
	private final String newState;

	public StateEventAudit(String oldState, String newState) {
		super(null);
		this.oldState = oldState;
		this.newState = newState;
	}
}

package com.ibm.itim.workflow.model.type;

/**
 * An audit event of a change of state of a process or activity.
 */
public class StateEventAuditInfo extends EventAuditInfo {
	private static final long serialVersionUID = 1L;

	private String oldState;
	private String newState;

	public String getOldState() {
		return oldState;
	}

	public void setOldState(String oldState) {
		this.oldState = oldState;
	}

	public String getNewState() {
		return newState;
	}

	public void setNewState(String newState) {
		this.newState = newState;
	}
}

/*
 * Carries, for an audit event, the participant of an activity, the id of its root process and the
 * process result, each set and read through a plain accessor.
 */
package com.ibm.itim.workflow.model.type;

/**
 * An audit event about the participant of an activity (Timeout).
 */
public class TimeoutEventAuditInfo extends EventAuditInfo {
	private static final long serialVersionUID = 1L;

	private RuntimeParticipant participant;
	/**
	 * Stays 0 until set.
	 */
	private long rootProcessID;
	private ProcessResult result;

	public RuntimeParticipant getParticipant() {
		return participant;
	}

	public void setParticipant(RuntimeParticipant participant) {
		this.participant = participant;
	}

	public long getRootProcessID() {
		return rootProcessID;
	}

	public void setRootProcessID(long rootProcessID) {
		this.rootProcessID = rootProcessID;
	}

	public void setResult(ProcessResult result) {
		this.result = result;
	}

	public ProcessResult getResult() {
		return result;
	}
}

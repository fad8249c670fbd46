/*
 * Holds one audited change of process data: its new value, its name and an activity participant;
 * the event type passed up is null.
 */
package com.ibm.itim.workflow.model;

/**
 * An audited change of process data.
 */
public class DataEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private String newData;
	private String name;
	private ActivityParticipant participant;

	/**
	 * Leaves every field null.
	 */
	public DataEventAudit() {
		super(null);
	}

	public DataEventAudit(String newData, String name, ActivityParticipant participant) {
		super(null);
		this.newData = newData;
		this.name = name;
		this.participant = participant;
	}
}

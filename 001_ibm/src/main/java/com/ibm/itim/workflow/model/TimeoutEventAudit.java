package com.ibm.itim.workflow.model;

/**
 * An audited timeout of an activity of a participant.
 */
public class TimeoutEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final ActivityParticipant participant;

	public TimeoutEventAudit(ActivityParticipant participant) {
		super(null);
		this.participant = participant;
	}
}

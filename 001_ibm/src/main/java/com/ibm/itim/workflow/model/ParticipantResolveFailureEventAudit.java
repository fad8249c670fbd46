package com.ibm.itim.workflow.model;

/**
 * An audited failure to resolve the participant of an activity.
 */
public class ParticipantResolveFailureEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final ActivityParticipant participant;

	public ParticipantResolveFailureEventAudit(ActivityParticipant participant) {
		super(null);
		this.participant = participant;
	}
}

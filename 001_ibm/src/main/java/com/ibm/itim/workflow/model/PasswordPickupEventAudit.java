package com.ibm.itim.workflow.model;

/**
 * An audited pickup of a password by a participant.
 */
public class PasswordPickupEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final ActivityParticipant participant;

	public PasswordPickupEventAudit(ActivityParticipant participant) {
		super(null);
		this.participant = participant;
	}
}

package com.ibm.itim.workflow.model;

/**
 * An audited completion of a manual activity by a participant.
 */
public class CompleteManualActivityEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final ActivityParticipant participant;

	public CompleteManualActivityEventAudit(ActivityParticipant participant) {
		super(null);
		this.participant = participant;
	}
}

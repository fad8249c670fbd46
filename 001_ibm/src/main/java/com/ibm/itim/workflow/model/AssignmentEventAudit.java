package com.ibm.itim.workflow.model;

/**
 * An audited change of the participant an activity is assigned to.
 */
public class AssignmentEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final ActivityParticipant oldParticipant;
	private final ActivityParticipant participant;

	public AssignmentEventAudit(ActivityParticipant oldParticipant, ActivityParticipant participant) {
		super(null);
		this.oldParticipant = oldParticipant;
		this.participant = participant;
	}
}

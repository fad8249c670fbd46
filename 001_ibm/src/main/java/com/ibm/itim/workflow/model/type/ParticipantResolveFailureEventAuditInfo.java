package com.ibm.itim.workflow.model.type;

/**
 * An audit event about the participant of an activity (ParticipantResolveFailure).
 */
public class ParticipantResolveFailureEventAuditInfo extends EventAuditInfo {
	private static final long serialVersionUID = 1L;

	private RuntimeParticipant participant;

	public RuntimeParticipant getParticipant() {
		return participant;
	}

	public void setParticipant(RuntimeParticipant participant) {
		this.participant = participant;
	}
}

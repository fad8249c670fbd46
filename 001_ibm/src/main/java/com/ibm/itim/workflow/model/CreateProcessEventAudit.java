package com.ibm.itim.workflow.model;

/**
 * An audited creation of a process by its requester.
 */
public class CreateProcessEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final ProcessParticipant requester;

	public CreateProcessEventAudit(ProcessParticipant requester) {
		super(null);
		this.requester = requester;
	}
}

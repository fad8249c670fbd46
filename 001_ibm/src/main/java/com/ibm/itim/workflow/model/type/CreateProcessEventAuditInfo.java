package com.ibm.itim.workflow.model.type;

/**
 * An audit event of a process being created, with who asked for it.
 */
public class CreateProcessEventAuditInfo extends EventAuditInfo {
	private static final long serialVersionUID = 1L;

	public WorkflowRequester getRequester() {
		return getSource();
	}
}

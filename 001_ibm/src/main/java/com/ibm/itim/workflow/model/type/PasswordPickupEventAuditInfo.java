package com.ibm.itim.workflow.model.type;

/**
 * An audit event of a password being picked up, with who picked it up.
 */
public class PasswordPickupEventAuditInfo extends EventAuditInfo {
	private static final long serialVersionUID = 1L;

	public PasswordPickupEventAuditInfo() {
		setEventType("PD");
	}
}

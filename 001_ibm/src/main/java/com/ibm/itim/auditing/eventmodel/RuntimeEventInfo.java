package com.ibm.itim.auditing.eventmodel;

/**
 * Base of the events of the running server (not of a request), which AuditLog audits through the
 * remote AuditManager.
 */
public abstract class RuntimeEventInfo extends EventInfo {

	private static final long serialVersionUID = 1L;
}

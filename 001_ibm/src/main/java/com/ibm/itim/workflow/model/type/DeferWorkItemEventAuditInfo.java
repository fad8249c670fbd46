package com.ibm.itim.workflow.model.type;

import java.util.Date;

/**
 * The audit of a work item deferred by its participant: the comments given and the date it is due.
 */
public class DeferWorkItemEventAuditInfo extends EventAuditInfo {
	private static final long serialVersionUID = 1L;

	private long rootProcessID;
	private String comments;
	private Date dueDate;

	public long getRootProcessID() {
		return rootProcessID;
	}

	public String getComments() {
		return comments;
	}

	public Date getDueDate() {
		return dueDate;
	}
}

/*
 * Base for the audit events: subclasses pass their event type up, and the id, time stamp, process
 * id and activity id are set afterwards.
 */
package com.ibm.itim.workflow.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An event of the audit trail of a process or activity, as the model gives it.
 */
public abstract class EventAudit implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id and time stamp have only setters; ExecutionEntity.auditEvent gives the stored record
	 * a fresh id and time.
	 */
	private long id;
	private Date timeStamp;
	private String eventType;
	/**
	 * Read by ExecutionEntity.auditEvent only when auditing on a process; on an activity the
	 * entity's own id is used.
	 */
	private long activityId;
	private long processId;

	protected EventAudit(String eventType) {
		this.eventType = eventType;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public long getProcessId() {
		return processId;
	}

	public void setProcessId(long processId) {
		this.processId = processId;
	}
}

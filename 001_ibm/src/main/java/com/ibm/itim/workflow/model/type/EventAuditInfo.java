package com.ibm.itim.workflow.model.type;

import java.io.Serializable;
import java.util.Date;

/**
 * An event in the life of a process or activity written to the audit trail: its id, type and
 * time, the process and activity, who caused it and the participant it concerns.
 */
public class EventAuditInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private String eventType;
	private Date timeStamp = new Date();
	private long processID;
	private long activityID;
	private WorkflowRequester source;
	private String participantDescription;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public long getProcessID() {
		return processID;
	}

	public void setProcessID(long processID) {
		this.processID = processID;
	}

	public long getActivityID() {
		return activityID;
	}

	public void setActivityID(long activityID) {
		this.activityID = activityID;
	}

	public WorkflowRequester getSource() {
		return source;
	}

	public void setSource(WorkflowRequester source) {
		this.source = source;
	}

	/** The participant the event concerns; none for most events. */
	public RuntimeParticipant getParticipant() {
		return null;
	}

	public String getParticipantDescription() {
		return participantDescription;
	}

	public void setParticipantDescription(String description) {
		this.participantDescription = description;
	}
}

package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.model.WorkItem;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A work item of a manual activity, as the engine creates, saves and completes it: the activity
 * waiting, and the people (their distinguished names) who may complete it.
 */
public class WorkItemInfo implements WorkItem, Serializable {
	private static final long serialVersionUID = 1L;

	private final long id;
	private final long processId;
	private final long activityId;
	private final List<DistinguishedName> participants;
	private final Date created = new Date();

	public WorkItemInfo(long id, long processId, long activityId, List<DistinguishedName> participants) {
		this.id = id;
		this.processId = processId;
		this.activityId = activityId;
		this.participants = participants;
	}

	public long getId() {
		return id;
	}

	public long getProcessId() {
		return processId;
	}

	public long getActivityId() {
		return activityId;
	}

	public List<DistinguishedName> getParticipants() {
		return participants;
	}

	public Date getCreated() {
		return created;
	}
}

package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.model.WorkItem;

import java.io.Serializable;

/**
 * A work item of a manual activity, as the engine creates, saves and completes it.
 */
public class WorkItemInfo implements WorkItem, Serializable {
	private static final long serialVersionUID = 1L;
}

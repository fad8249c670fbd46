package com.ibm.itim.workflow.model;

/**
 * A work item of a manual activity, as the runtime context of the activity gives it.
 */
public interface WorkItem {
}

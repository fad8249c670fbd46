package com.ibm.itim.workflow.application;

/**
 * The context a workflow application (an extension) is called in: the process and activity it
 * runs for.
 */
public interface WorkflowExecutionContext {
	long getProcessId();

	long getActivityId();
}

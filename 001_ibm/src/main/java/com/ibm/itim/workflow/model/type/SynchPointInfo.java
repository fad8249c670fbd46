package com.ibm.itim.workflow.model.type;

/**
 * A join in a process: the number of incoming transitions an activity still waits for.
 */
public interface SynchPointInfo extends WorkflowItem {
	long getProcessId();

	String getActivityDefId();

	int getActivityIndex();

	int getWaitCount();

	void setWaitCount(int waitCount);

	void decrementWaitCount(int num);

	boolean getEnabled();

	void setEnabled(boolean enabled);
}

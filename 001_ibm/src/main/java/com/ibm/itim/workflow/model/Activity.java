/*
 * Describes one activity of a running process; only its result and result detail can be changed
 * through it.
 */
package com.ibm.itim.workflow.model;

/**
 * An activity of a running process, as clients read it.
 */
public interface Activity {
	long getId();

	/**
	 * ExecutionEntity.auditEvent records this as the process id of events audited on an activity.
	 */
	long getProcessId();

	String getActivityDefId();

	int getIndex();

	String getActivityType();

	String getActivitySubType();

	String getResult();

	String getResultDetail();

	void setResult(String result);

	void setResultDetail(String detail);

	String getDesignId();

	String getName();

	String getDescription();

	String getState();

	java.util.Date getTimeStarted();

	java.util.Date getTimeCompleted();
}

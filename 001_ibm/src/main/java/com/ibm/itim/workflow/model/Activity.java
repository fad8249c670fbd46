package com.ibm.itim.workflow.model;

/**
 * An activity of a running process, as clients read it.
 */
public interface Activity {
	long getId();

	long getProcessId();

	String getActivityDefId();

	int getIndex();

	String getActivityType();

	String getActivitySubType();

	String getResult();

	String getResultDetail();
}

package com.ibm.itim.workflow.script;

import com.ibm.itim.script.ScriptEvaluationException;

/**
 * The workflow bean of the scripts of a process: its type, requestee and service, the account
 * data it changes, and the results and loop counts of its activities.
 */
public interface WorkflowBean {
	String getProcessType() throws ScriptEvaluationException;

	Object getRequestee() throws ScriptEvaluationException;

	Object getService() throws ScriptEvaluationException;

	Boolean isAccountDataChanged(String attrName) throws ScriptEvaluationException;

	String getAccountParameter(String attrName) throws ScriptEvaluationException;

	String getActivityResult() throws ScriptEvaluationException;

	String getActivityResultByID(String actDefID) throws ScriptEvaluationException;

	Integer getLoopCount() throws ScriptEvaluationException;

	Integer getLoopCountByID(String actDefID) throws ScriptEvaluationException;
}

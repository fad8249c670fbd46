/*
 * Lets a script fetch a logged justification by process id or by activity id; either lookup may
 * throw ScriptEvaluationException.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

/**
 * The process log scripts see as ProcessLog.
 */
public interface ProcessLogBean extends ExtensionBean {

    Object getJustificationByProcess(String processid) throws ScriptEvaluationException;

    Object getJustificationByActivity(String activityid) throws ScriptEvaluationException;
}

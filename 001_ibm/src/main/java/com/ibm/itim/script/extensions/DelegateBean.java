/*
 * Declares the delegation values a script reads: the three parties as plain objects and the period
 * as two dates, each getter able to throw ScriptEvaluationException.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

import java.util.Date;

/**
 * The delegation scripts see as Delegate.
 */
public interface DelegateBean extends ExtensionBean {

    Object getDelegator() throws ScriptEvaluationException;

    Object getDelegatee() throws ScriptEvaluationException;

    Object getRequester() throws ScriptEvaluationException;

    Date getStartDate() throws ScriptEvaluationException;

    Date getEndDate() throws ScriptEvaluationException;
}

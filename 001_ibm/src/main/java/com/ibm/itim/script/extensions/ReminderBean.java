/*
 * Gives a reminder script the original message in text and XHTML form, its subject, the count of
 * reminders sent so far, and the escalation point as both a string and a date.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

import java.util.Date;

/**
 * The reminder scripts see as reminderCtx.
 */
public interface ReminderBean extends ExtensionBean {

    String getTextBody() throws ScriptEvaluationException;

    String getXhtmlBody() throws ScriptEvaluationException;

    String getOriginalSubject() throws ScriptEvaluationException;

    Integer getRemindersSent() throws ScriptEvaluationException;

    String getEscalationTime() throws ScriptEvaluationException;

    Date getEscalationDate() throws ScriptEvaluationException;
}

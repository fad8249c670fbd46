package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptInterface;

import java.util.Date;

/**
 * A host whose scripts build a reminder of a to-do item: the original message, how many reminders
 * were sent and when the item escalates.
 */
public interface ReminderScriptInterface extends ScriptInterface {

    String getTextBody();

    String getXHTMLBody();

    String getSubject();

    int getReminderNum();

    Date getDueDate();
}

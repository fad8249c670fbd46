/*
 * Exposes reminder data to scripts: a reminderCtx bean built once from the DAO, plus five items
 * for the text body, XHTML body, subject, reminder number and due date. initialize checks its
 * inputs and builds the list. getContextItems copies the current values from the
 * ReminderScriptInterface into the five items and returns that same list, so initialize must run
 * first.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

public class ReminderExtension implements ScriptExtension {
    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the expected interface name and this
     * extension's name.
     */
    private static final Object[] params = { "ReminderScriptInterface", "ReminderExtension" };

    private ReminderScriptInterface rsi;

    private List allBeans;

    private ContextItem textBody;

    private ContextItem xhtmlBody;

    private ContextItem subject;

    private ContextItem numReminders;

    private ContextItem dueDate;

    /**
     * Set only in initialize and never refreshed.
     */
    private ContextItem reminderBean;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems() {
        // Only the five value items are refreshed here. The reminderCtx bean keeps the object it
        // got in initialize.
        textBody.setContextObject(rsi.getTextBody());
        xhtmlBody.setContextObject(rsi.getXHTMLBody());
        subject.setContextObject(rsi.getSubject());
        numReminders.setContextObject(rsi.getReminderNum());
        // The due date is exposed to scripts under the name jsDate.
        dueDate.setContextObject(rsi.getDueDate());

        return allBeans;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface,
     * com.ibm.itim.script.ScriptContextDAO)
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException {
        if (dao == null)
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$

        if (si instanceof ReminderScriptInterface) {
            rsi = (ReminderScriptInterface) si;

            // The capacity of 6 matches the six items added below, with reminderCtx first in the
            // list.
            allBeans = new ArrayList(6);

            reminderBean = ContextItem.createItem("reminderCtx", BeanFactory.createReminderBean(dao)); //$NON-NLS-1$
            allBeans.add(reminderBean);

            textBody = ContextItem.createItem("jsTextBody");
            allBeans.add(textBody);

            xhtmlBody = ContextItem.createItem("jsXhtmlBody"); //$NON-NLS-1$
            allBeans.add(xhtmlBody);

            subject = ContextItem.createItem("jsSubject"); //$NON-NLS-1$
            allBeans.add(subject);

            numReminders = ContextItem.createItem("jsReminderNum"); //$NON-NLS-1$
            allBeans.add(numReminders);

            dueDate = ContextItem.createItem("jsDate"); //$NON-NLS-1$
            allBeans.add(dueDate);
        } else {
            // The warning is logged before the exception so that a wrong interface type is
            // recorded.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}

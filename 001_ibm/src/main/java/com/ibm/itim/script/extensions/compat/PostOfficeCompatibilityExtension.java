/*
 * Publishes a tenant, topic and message set to post office scripts as jstenant, jstopic and
 * jsmessages. initialize checks that the script interface is a PostOfficeScriptInterface, then
 * creates the three items and adds them to a list once. getContextItems resets each item's value
 * from the interface and returns that same list, so initialize must run first.
 */
package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.mail.postoffice.script.PostOfficeScriptInterface;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds in properties on PostOfficeScriptInterface
 */
public class PostOfficeCompatibilityExtension implements ScriptExtension {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the required interface and this class's name.
     */
    private static final Object[] params = { "PostOfficeScriptInterface", //$NON-NLS-1$
        "PostOfficeCompatibilityExtension" }; //$NON-NLS-1$

    private ContextItem tenant;

    private ContextItem topic;

    private ContextItem messages;

    private PostOfficeScriptInterface postofficeSi;

    /**
     * Filled once in initialize and returned unchanged in size by every getContextItems call.
     */
    private List allBeans;

    /**
     * Only the item values change on each call; before initialize these fields are null and the
     * first line throws NullPointerException.
     */
    public List getContextItems() {
        // Tenant
        tenant.setContextObject(postofficeSi.getTenant());
        // topic
        topic.setContextObject(postofficeSi.getTopic());
        // messages
        messages.setContextObject(postofficeSi.getMessages());
        return allBeans;
    }

    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
            IllegalArgumentException {
        // The DAO is checked for null but not kept.
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$
        }
        if (si instanceof PostOfficeScriptInterface) {
            postofficeSi = (PostOfficeScriptInterface) si;
            // Capacity 3 matches the three items, which stay in tenant, topic, messages order.
            allBeans = new ArrayList(3);

            tenant = NonWrappingContextItem.createItem("jstenant"); //$NON-NLS-1$
            allBeans.add(tenant);
            topic = NonWrappingContextItem.createItem("jstopic"); //$NON-NLS-1$
            allBeans.add(topic);
            messages = NonWrappingContextItem.createItem("jsmessages"); //$NON-NLS-1$
            allBeans.add(messages);

        } else {
            // Logs the warning, then throws, leaving the fields unset.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}

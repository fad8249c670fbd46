/*
 * Exposes one script variable, ATTRIBUTES, whose value comes from an AttributesScriptInterface.
 * initialize must run first: it checks the DAO, keeps the interface and builds a one-element list
 * holding an item that has no object yet. Each getContextItems call then refreshes that item from
 * the interface and returns the same list instance.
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

/**
 * A ScriptExtension implementation for ScriptInterface objects that implement the AttributesScriptInterface
 * interface.
 */
public class AttributesExtension implements ScriptExtension {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the expected interface name and this
     * extension's name.
     */
    private static final Object[] params = { "AttributesScriptInterface", "AttributesExtension" }; //$NON-NLS-1$ //$NON-NLS-2$

    private AttributesScriptInterface attributesInterface;

    private ContextItem attributes;

    private List allBeans;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems() {
        // The item is refreshed on every call so scripts see the current attributes. Before
        // initialize both fields are null and this line throws NullPointerException.
        attributes.setContextObject(attributesInterface.getAttributes());
        return allBeans;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface,
     * com.ibm.itim.script.ScriptContextDAO)
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException {

        // The DAO is only checked here and is never stored or used.
        if (dao == null)
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$

        if (si instanceof AttributesScriptInterface) {
            attributesInterface = (AttributesScriptInterface) si;

            allBeans = new ArrayList();
            attributes = ContextItem.createItem("ATTRIBUTES"); //$NON-NLS-1$

            allBeans.add(attributes);
        } else {
            // The warning is logged before the exception so that a wrong interface type is
            // recorded.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}

/*
 * Gives delegation scripts six named variables: a Delegate bean built once from the DAO, plus five
 * items for the delegatee, delegator, requester, start date and end date. initialize validates its
 * inputs and adds the items to one list in a fixed order. getContextItems copies the current
 * values from the DelegateScriptInterface into the five value items and returns that same list.
 * initialize must therefore precede getContextItems.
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

public class DelegateExtension implements ScriptExtension {

    private DelegateScriptInterface dsi;

    private List allBeans;

    /**
     * Filled with its bean in initialize and never updated by getContextItems.
     */
    private ContextItem delegate;

    /**
     * Receives the delegatee, exposed to scripts as jsDelegateToUser.
     */
    private ContextItem delegateTo;

    /**
     * Receives the delegator, exposed to scripts as jsDelegateForUser.
     */
    private ContextItem delegateFor;

    private ContextItem delegateRequester;

    private ContextItem delegateStartDate;

    private ContextItem delegateEndDate;

    private static final SystemLog msgLogger = SystemLog.getInstance();

    private static final Object[] params = { "DelegateScriptInterface", "DelegateExtension" }; //$NON-NLS-1$ //$NON-NLS-2$

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface,
     * com.ibm.itim.script.ScriptContextDAO)
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException {
        // The DAO is used only to build the Delegate bean.
        if (dao == null)
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$

        if (si instanceof DelegateScriptInterface) {
            dsi = (DelegateScriptInterface) si;

            // The capacity of 6 matches the six items added below, and the order of the adds sets
            // the list order, with Delegate first.
            allBeans = new ArrayList<ContextItem>(6);
            delegate = ContextItem.createItem("Delegate", BeanFactory.createDelegateBean(dao)); //$NON-NLS-1$
            allBeans.add(delegate);
            delegateTo = ContextItem.createItem("jsDelegateToUser"); //$NON-NLS-1$
            allBeans.add(delegateTo);
            delegateFor = ContextItem.createItem("jsDelegateForUser"); //$NON-NLS-1$
            allBeans.add(delegateFor);
            delegateRequester = ContextItem.createItem("jsDelegateRequester"); //$NON-NLS-1$
            allBeans.add(delegateRequester);
            delegateStartDate = ContextItem.createItem("jsDelegateStartDate"); //$NON-NLS-1$
            allBeans.add(delegateStartDate);
            delegateEndDate = ContextItem.createItem("jsDelegateEndDate"); //$NON-NLS-1$
            allBeans.add(delegateEndDate);
        } else {
            // The warning is logged before the exception so that a wrong interface type is
            // recorded.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems() {

        // Only the five value items are refreshed here. The Delegate item keeps the bean from
        // initialize. The "To" item takes the delegatee and the "For" item takes the delegator.
        delegateTo.setContextObject(dsi.getDelegatee());
        delegateFor.setContextObject(dsi.getDelegator());
        delegateRequester.setContextObject(dsi.getRequester());
        delegateStartDate.setContextObject(dsi.getStartDate());
        delegateEndDate.setContextObject(dsi.getEndDate());

        return allBeans;
    }

}

/*
 * Exposes the workflow runtime context and a ProcessLog bean to scripts. initialize accepts only
 * an interface that is both a WorkflowScriptInterface and a ProcessLogScriptInterface, stores it
 * under both types and builds the two items. Each getContextItems call takes the interface's
 * current runtime context, sets it on the WorkflowRuntimeContext item and returns a new
 * two-element list with the runtime context first.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.script.WorkflowScriptInterface;

import java.util.ArrayList;
import java.util.List;

public class ProcessLogExtension implements ScriptExtension {

    private ScriptContextDAO dao;

    private WorkflowScriptInterface workflowSi;

    private ProcessLogScriptInterface ProcessLogSi;

    private ContextItem runtimeContext;

    private ContextItem ProcesslogBean;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls.
        List<ContextItem> allBeans = new ArrayList<ContextItem>(2);
        // The cast throws ClassCastException if the runtime context has any other type.
        WorkflowScriptingRuntimeContext context = (WorkflowScriptingRuntimeContext) workflowSi
                .getWorkflowRuntimeContext();
        runtimeContext.setContextObject(context);
        allBeans.add(runtimeContext);
        allBeans.add(ProcesslogBean);

        return allBeans;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface,
     * com.ibm.itim.script.ScriptContextDAO)
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException {
        // A null DAO is rejected before this.dao is set. A wrong interface type throws only after
        // the DAO has been stored.
        if (dao == null)
            throw new IllegalArgumentException("Evaluator cannot be null."); //$NON-NLS-1$

        this.dao = dao;

        // Both interfaces are required. Unlike the other extensions, no warning is logged when the
        // check fails.
        if (si instanceof WorkflowScriptInterface && si instanceof ProcessLogScriptInterface) {
            workflowSi = (WorkflowScriptInterface) si;
            ProcessLogSi = (ProcessLogScriptInterface) si;
            // The bean is built once here, and getContextItems reuses it unchanged.
            ProcesslogBean = ContextItem.createItem("ProcessLog", BeanFactory.createProcessLogBean(dao)); //$NON-NLS-1$
            runtimeContext = ContextItem.createItem("WorkflowRuntimeContext"); //$NON-NLS-1$
        } else {
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}

/*
 * Publishes the email context, root DN, workflow runtime context, process and activity, plus the
 * workflow's relevant data items, to notification scripts. initialize stores the DAO, checks that
 * the script interface is a workflow, email context and model interface, and creates the named
 * items. Each getContextItems call builds a new list: it sets the items from the interface's
 * current values, wraps the activity and process in fresh containers that share the runtime
 * context and the stored DAO, and lets WorkflowExtension append the relevant data items.
 */
package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.script.EmailContextScriptInterface;
import com.ibm.itim.workflow.script.WorkflowExtension;
import com.ibm.itim.workflow.script.WorkflowScriptInterface;
import com.ibm.itim.workflow.script.wrappers.AWContainer;
import com.ibm.itim.workflow.script.wrappers.PWContainer;

import java.util.ArrayList;
import java.util.List;

public class NotificationCompatibilityExtension implements ScriptExtension {
    
    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the required interfaces and this class's
     * name.
     */
    private static final Object[] params = {
        "WorkflowScriptInterface, EmailContextScriptInterface, and ModelScriptInterface", //$NON-NLS-1$
        "NotificationCompatibilityExtension" }; //$NON-NLS-1$

    /**
     * Kept from initialize so that each getContextItems call can pass it to the containers and to
     * WorkflowExtension.
     */
    private ScriptContextDAO dao;

    private WorkflowScriptInterface workflowSi;

    private EmailContextScriptInterface emailSi;

    private ModelScriptInterface modelSi;

    private ContextItem workflowContext;

    private ContextItem process;

    private ContextItem activity;

    private ContextItem emailContext;

    private ContextItem rootDN;
    
    public List getContextItems() {
        // A new list on each call, unlike extensions that reuse one, so earlier results are not
        // changed. Capacity 5 fits the five fixed items; the relevant data items come after them.
        List allBeans = new ArrayList(5);
        // email context bean

        emailContext.setContextObject(emailSi.getEmailContext());
        allBeans.add(emailContext);
        // rootdn
        rootDN.setContextObject(modelSi.getRootDN());
        allBeans.add(rootDN);

        // workflow context bean (workflow engine)
        WorkflowScriptingRuntimeContext context = (WorkflowScriptingRuntimeContext) workflowSi
                .getWorkflowRuntimeContext();
        Activity act = (Activity) workflowSi.getScriptActivity();
        WorkflowProcess pro = (WorkflowProcess) workflowSi.getProcess();

        // Fresh containers on each call, built from this call's activity and process with the same
        // runtime context and stored DAO.
        AWContainer awContainer = new AWContainer(act, context, dao);
        PWContainer pwContainer = new PWContainer(pro, context, dao);

        // The list order so far is EmailContext, rootDN, then WorkflowRuntimeContext, process and
        // activity, which are the containers rather than the raw activity and process.
        workflowContext.setContextObject(context);
        allBeans.add(workflowContext);
        process.setContextObject(pwContainer);
        allBeans.add(process);
        activity.setContextObject(awContainer);
        allBeans.add(activity);

        // variables
        WorkflowExtension.getRelevantDataItems(pro, context, allBeans, dao);

        return allBeans;
    }

    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
            IllegalArgumentException {
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$
        }
        // Stored before the interface check, so the field is already set when a wrong interface is
        // rejected.
        this.dao = dao;
        if (si instanceof WorkflowScriptInterface && si instanceof ModelScriptInterface
                && si instanceof EmailContextScriptInterface) {
            workflowSi = (WorkflowScriptInterface) si;
            modelSi = (ModelScriptInterface) si;
            emailSi = (EmailContextScriptInterface) si;
            // Items are only created here; getContextItems adds them to each new list.
            rootDN = ContextItem.createItem("rootDN"); //$NON-NLS-1$
            emailContext = ContextItem.createItem("EmailContext"); //$NON-NLS-1$
            workflowContext = NonWrappingContextItem.createItem("WorkflowRuntimeContext"); //$NON-NLS-1$
            process = ContextItem.createItem("process"); //$NON-NLS-1$
            activity = ContextItem.createItem("activity"); //$NON-NLS-1$

        } else {
            // Logs the warning, then throws, leaving the interface fields and items unset.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}

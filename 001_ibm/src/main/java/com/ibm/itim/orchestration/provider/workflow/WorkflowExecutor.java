package com.ibm.itim.orchestration.provider.workflow;

import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.LdapMapping;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.orchestration.ApplicationOrchestrationContext;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationContext;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.orchestration.provider.OrchestrationExecutor;
import com.ibm.itim.orchestration.workflow.WorkflowOrchestrationContext;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.definition.MissingProcessDefinition;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Runs orchestration operations by creating a workflow process through the ProcessManager session
 * bean and returning its ID as the handle.
 */
public class WorkflowExecutor implements OrchestrationExecutor {

    private static final String CLASS_NAME = WorkflowExecutor.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * Hands off the execution of the given operation to the workflow engine.
     * The ProcessData is fed the description, comment and the operation
     * arguments. For non-static operations the target entity is passed as the
     * first item of the parameter list.
     * 
     * The process definition is taken from the definition DN of the operation.
     * 
     * On successful creation of the process, a workflow operation handle is
     * returned.
     */
    @Override
    public OperationHandle executeOperation(DirectoryObjectEntity entity, ObjectProfileOperation op, Object[] args,
            OrchestrationContext ctx) throws OrchestrationException {
        OperationHandle pHandle = null;

        WorkflowRequester wfr = null;
        DistinguishedName tenantDN = null;
        String description = null;
        String comment = null;

        // schedule date
        Date scheduleDate = ctx.getScheduleDate();
        // Zero parent IDs mean no parent process; only a workflow context replaces them.
        long parentProcessID = 0;
        long parentActivityID = 0;

        // flag whether to use distribution
        boolean useDistribution = false;

        // priority
        int priority = 200;
        
        // Callback can be null for a workflow starting a process
        ICallback callback = null; 
        
        // Justification field is optional
        String justification = null;

        // Determine requester, tenant and process settings depending on the type of orchestration context
        if (ctx instanceof UserOrchestrationContext) {
            // User context: requester type "U" with the user DN, and the tenant comes from the
            // user DN through the DIT layout.
            UserOrchestrationContext userCtx = (UserOrchestrationContext) ctx;
            DistinguishedName userDN = userCtx.getUser();
            description = userCtx.getDescription();
            comment = userCtx.getComment();
            wfr = new WorkflowRequester("U", userDN);
            tenantDN = getTenantDN(userDN);
            callback = userCtx.getCallback();
            priority = translatePriority(userCtx.getPriority());
            justification = userCtx.getJustification();
        } else if (ctx instanceof WorkflowOrchestrationContext) {
            // Workflow context: the requester is the parent activity, typed "S" with the activity
            // ID as text. The tenant comes from the parent process, and justification stays null.
            WorkflowOrchestrationContext wfCtx = (WorkflowOrchestrationContext) ctx;
            description = wfCtx.getDescription();
            comment = wfCtx.getComment();
            parentProcessID = wfCtx.getProcessID();
            parentActivityID = wfCtx.getActivityID();
            wfr = new WorkflowRequester();
            wfr.setType("S");
            wfr.setId(Long.toString(parentActivityID));
            tenantDN = getTenantDN(parentProcessID);
            useDistribution = wfCtx.getUseDistribution();         
            callback = wfCtx.getCallback();
            priority = translatePriority(wfCtx.getPriority());
        } else if (ctx instanceof ApplicationOrchestrationContext) {
            // Application context: requester type "P" with the tenant DN; no parent, no
            // distribution and no justification are set.
            ApplicationOrchestrationContext appCtx = (ApplicationOrchestrationContext) ctx;
            tenantDN = appCtx.getTenantDN();
            wfr = new WorkflowRequester("P", tenantDN);     
            callback = appCtx.getCallback();
            description = appCtx.getDescription();
            comment = appCtx.getComment();
            priority = translatePriority(appCtx.getPriority());
            
        } else {
            // Any other context type is rejected before any process is created.
            throw new OrchestrationException("com.ibm.itim.orchestration.invalidOrchestrationContext", null);
        }

        // Get the arguments for the orchestration operation ready
        ArrayList params = new ArrayList();
        // For a non-static operation the target entity must come first, then the caller's
        // arguments in order. For example, args {a, b} give [entity, a, b], while a static
        // operation gets [a, b]; null args add nothing.
        if (!op.isStatic()) {
            if (entity == null) {
                throw new OrchestrationException("com.ibm.itim.orchestration.nullThisPointer", new Object[] { op.getName() });
            }
            // non static operations require that the first argument to the workflow is "this"
            params.add(entity.getDirectoryObject());
        }

        // Add the requesters arguments to the parameter block
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                params.add(args[i]);
            }
        }

        // The process definition is identified by the operation's definition DN.
        ProcessData pData = new ProcessData(tenantDN, op.getDefinitionDN().getAsString(), description, comment,
                scheduleDate, params);
        pData.setParentProcessID(parentProcessID);
        pData.setParentActivityID(parentActivityID);
        pData.setPriority(priority);
        pData.setUseDistribution(useDistribution);
        pData.setJustification(justification);
        
        ProcessManager pMgr = null;

        // onSubmit runs only after createProcess returns, so a parent activity is completed only
        // for a process that was actually created.
        try {
            // Get the process manager session bean
            pMgr = getProcessManager();

            // create a process object from the process definition and data
            long processID = pMgr.createProcess(wfr, pData, callback);

            // Perform tracking and updating of parent activity if necessary
            onSubmit(pMgr, processID, ctx);
            
            // The operation handle wraps the workflow process ID
            pHandle = new WorkflowOperationHandle(processID);

        } catch (RemoteException e) {
            // Bean lookup, creation and remote failures all surface as OrchestrationException.
            throw OrchestrationException.wrapException(e);
        } catch (NamingException e) {
            throw OrchestrationException.wrapException(e);
        } catch (CreateException e) {
            throw OrchestrationException.wrapException(e);
        } catch (WorkflowDefinitionException e) {
            // A missing definition gets its own message key carrying the exception tokens; every
            // other definition error is wrapped.
            if ((Object) e instanceof MissingProcessDefinition)
                throw new OrchestrationException("com.ibm.itim.orchestration.missingDefinition", e.getTokens());
            else
                throw OrchestrationException.wrapException(e);
        }

        return pHandle;
    }

    /**
     * Resolves the tenant DN of the given entity through the DIT layout.
     */
    protected DistinguishedName getTenantDN(DistinguishedName entityDN) {
        DITLayoutManager ditMgr = DITLayoutManager.getInstance();
        DITLayout ditLayout = ditMgr.getLayout();
        return ditLayout.getNamingAuthority().getTenantDN(entityDN);
    }

    /**
     * Resolves the tenant DN of the given process.
     */
    protected DistinguishedName getTenantDN(long processID) {
        // try to get the tenant dn for the parent process
        ProcessManager pMgr = null;
        try {
            pMgr = getProcessManager();
            ProcessInfo pInfo = pMgr.getProcessInfo(processID);
            return pInfo.getTenantDN();
        } catch (Exception e) {
            // Any failure, including a null ProcessInfo, falls back to the default tenant DN built
            // as "ou=" plus the default tenant ID plus the root DN.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getTenantDN", e);
            // if anything fails, assume the default tenant
            return new DistinguishedName("ou=" + LdapMapping.DEFAULT_TENANT_ID + "," + LdapMapping.ROOT_DN);
        }
    }

    /**
     * After creating a process, check to see if the orchestration is being done
     * by an existing workflow. If it is, complete the "parent" activity waiting
     * for the sub process, indicating that the sub process is tracked
     * asynchronously.
     * 
     * @param pMgr
     * @param processID
     * @param ctx
     */
    private void onSubmit(ProcessManager pMgr, long processID, OrchestrationContext ctx) {
        // Only a workflow context has a parent activity to complete, passing ProcessResult(4).
        // Failures are only traced, so the new process and its handle are still returned.
        if (ctx instanceof WorkflowOrchestrationContext) {
            WorkflowOrchestrationContext wfCtx = (WorkflowOrchestrationContext) ctx;
            try {
                // "completes" the pending activity that is blocked waiting for
                // the sub process to complete
                pMgr
                        .completePendingActivity(wfCtx.getProcessID(), wfCtx.getActivityID(),
                                new ProcessResult(4));
            } catch (Exception e) {
                // something went wrong trying to "complete" the parent pending
                // activity
                // do not fail the orchestration operation
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "onSubmit", e);
            }
        }
    }

    /**
     * Looks up the process manager session bean.
     */
    private ProcessManager getProcessManager() throws NamingException, CreateException, RemoteException {
        // A new session bean is looked up and created on every call.
        ProcessManagerHome pHome = (ProcessManagerHome) EJBFactory.getHome(
                "wf_ejb.enroleejb.ProcessManagerHome", ProcessManagerHome.class);
        return pHome.create();
    }
    
    /**
     * Priority passed by an orchestrated operation needs to be translated
     * to priority values as they are expected by the workflow engine.
     */
    protected int translatePriority(int orchPriority) {
        // Only 100 and 300 pass through; every other value, including 0 or 150, becomes 200.
        int processDataPriority = 200;
        
        switch (orchPriority) {
            case 100:
                processDataPriority = 100;
                break;
            case 300:
                processDataPriority = 300;
                break;
        }
        
        return processDataPriority;
    }
}

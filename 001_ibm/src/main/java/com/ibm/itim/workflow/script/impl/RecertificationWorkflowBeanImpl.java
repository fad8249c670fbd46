/*
 * Records recertification audit events for a person, a recertification policy and a packaged
 * approval document. Each audit method resolves the three wrappers to model objects through the
 * DAO by key, builds a handler for the stored process and activity ids, and reports completion or
 * timeout. The short overloads turn both report and workflow auditing on. Handler failures are
 * traced and rethrown as script-level exceptions.
 */
package com.ibm.itim.workflow.script.impl;

import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicy;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.wrappers.ObjectWrapper;
import com.ibm.itim.script.wrappers.generic.PackagedApprovalDocumentWrapper;
import com.ibm.itim.script.wrappers.generic.PersonWrapper;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflow.audit.recert.UserRecertificationAuditHandler;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.WorkflowRuntimeException;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.PackagedApprovalDocument;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.script.RecertificationWorkflowBean;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class RecertificationWorkflowBeanImpl  implements RecertificationWorkflowBean
{
    
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(RecertificationWorkflowBeanImpl.class);
    
    private ScriptContextDAO dao;
    private WorkflowProcess process;
    private Activity activity;
    
    /**
     * The nulls assigned first are replaced at once by the arguments, so the fields hold exactly
     * what was passed, null included.
     */
    public RecertificationWorkflowBeanImpl(ScriptContextDAO cDAO, WorkflowProcess pro, Activity act)
    {
        dao = null;
        process = null;
        activity = null;
        dao = cDAO;
        process = pro;
        activity = act;
    }
    
    public void auditCompletion(PersonWrapper personWrapper, ObjectWrapper policyWrapper, PackagedApprovalDocumentWrapper docWrapper)
    throws ScriptException
    {
        auditCompletion(personWrapper, policyWrapper, docWrapper, true, true);
    }
    
    public void auditTimeout(PersonWrapper personWrapper, ObjectWrapper policyWrapper, PackagedApprovalDocumentWrapper docWrapper)
    throws ScriptException
    {
        auditTimeout(personWrapper, policyWrapper, docWrapper, true, true);
    }
    
    public void auditCompletion(PersonWrapper personWrapper, ObjectWrapper policyWrapper, PackagedApprovalDocumentWrapper docWrapper, boolean includeReportAudit, boolean includeWorkflowAudit)
    throws ScriptException
    {
        // Each wrapper becomes its model object by looking up its key in the DAO; the casts
        // require the keys to resolve to a Person, a RecertificationPolicy and a
        // PackagedApprovalDocument respectively.
        Person person = (Person)dao.lookupItem(personWrapper.getKey());
        RecertificationPolicy policy = (RecertificationPolicy)dao.lookupItem(policyWrapper.getKey());
        PackagedApprovalDocument document = (PackagedApprovalDocument)dao.lookupItem(docWrapper.getKey());
        // Both process and activity must be non-null here, since their ids are read before the
        // handler is built.
        UserRecertificationAuditHandler handler = getAuditHandler(process.getId(), activity.getId(), includeReportAudit, includeWorkflowAudit);
        try {
            handler.auditActivityComplete(person, policy, document);
        } catch (ITIMException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "auditCompletion", e);
            // Completion failures are rethrown as a WorkflowRuntimeException carrying the process
            // and activity ids from getExecutionContext, with the original message id and tokens.
            throw new WorkflowRuntimeException(getExecutionContext(), e.getMessageId(), e.getTokens(), e);
        }
    }
    
    public void auditTimeout(PersonWrapper personWrapper, ObjectWrapper policyWrapper, PackagedApprovalDocumentWrapper docWrapper, boolean includeReportAudit, boolean includeWorkflowAudit)
    throws ScriptException
    {
        Person person = (Person)dao.lookupItem(personWrapper.getKey());
        RecertificationPolicy policy = (RecertificationPolicy)dao.lookupItem(policyWrapper.getKey());
        PackagedApprovalDocument document = (PackagedApprovalDocument)dao.lookupItem(docWrapper.getKey());
        UserRecertificationAuditHandler handler = getAuditHandler(process.getId(), activity.getId(), includeReportAudit, includeWorkflowAudit);
        try
        {
            handler.auditActivityTimeout(person, policy, document);
        }
        catch(ITIMException e)
        {
            traceLogger.exception(Level.DEBUG_MIN, this, "auditTimeout", e);
            // Unlike auditCompletion, a timeout failure becomes a plain ScriptException whose
            // message id comes from StandardExceptionParameters built from the caught exception,
            // with no execution context.
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ScriptException(sep.getMessageId(), e.getTokens(), e);
        }
    }

    /**
     * Each call creates a new handler bound to the given ids and audit flags; being protected, a
     * subclass can override it to supply another handler.
     */
    protected UserRecertificationAuditHandler getAuditHandler(long pid, long aid, boolean includeReportAudit, boolean includeWorkflowAudit)
    {
        return new UserRecertificationAuditHandler(pid, aid, includeReportAudit, includeWorkflowAudit);
    }
    
    protected ExecutionContext getExecutionContext()
    {
        // Built from the stored process and activity ids, so both must be non-null.
        return new ExecutionContext(process.getId(), activity.getId());
    }
}

/*
 * Workflow callback that copies a finished process's result and completion time into the request
 * audit data for the given request type. It reads both values from the workflow's ProcessInfo for
 * the process id. EntityRequestCallback runs it before its own event update.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class EntityRequestCompletionCallback implements ICallback {
    private static final long serialVersionUID = 5443462983012475369L;
    private static final PDLogger TRC = JLogUtil.getTraceLogger(EntityRequestCompletionCallback.class);
    private static final SystemLog SYSLOG = SystemLog.getInstance();
    private RequestAuditData.Type type = null;

    public EntityRequestCompletionCallback(final RequestAuditData.Type type) {
        super();
        this.type = type;

    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.workflow.model.type.ICallback#onCallback(long, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void onCallback(final long processId, final String processState,
            final String processResult, final String resultSummary) {
        // The state, result and summary parameters are ignored. The values stored come from the
        // ProcessInfo looked up here instead.
        final ExecutionContext ctx = new ExecutionContext(processId);
        final ProcessInfo pinfo = ctx.getProcessInfo();
        final com.ibm.itim.accesscatalog.audit.AuditHelper auditHelper = new com.ibm.itim.accesscatalog.audit.AuditHelper();
        // Update request audit data with the process result and completion time
        try {
            // Only AuditingException is caught and logged. A runtime failure from building the
            // context or reading ProcessInfo, which happen outside this try, reaches the caller.
            auditHelper.updateEntityRequestAuditDataStatus(processId, pinfo.getResult(),
                    pinfo.getTimeCompleted(), type);

        } catch (final AuditingException e) {
            SYSLOG.logError(this, "[onCallback]",
                    "error updating audit event completion time and status");
            TRC.exception(Level.DEBUG_MIN, this,
                    "[onCallback] AuditingException: " + e.getLocalizedMessage(), e);
        }

    }

}

/*
 * Completes a non-ISC access request process. It first runs the access-level and then the
 * batch-level completion callback with the same arguments. After a 10-second pause it records the
 * current time on the batch request's audit status. Audit failures are logged and not rethrown. An
 * interrupted pause still leads to the audit update.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.accesscatalog.audit.AuditHelper;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Date;

/**
 * Callback for NonISCAccessRequest.
 */
public class NonISCAccessRequestCallback implements ICallback {

    private static final long serialVersionUID = -6560327025533264898L;
    
    private static final String CLASS_NAME = NonISCAccessRequestCallback.class.getName();
    private static final PDLogger TRC = JLogUtil.getTraceLogger(NonISCAccessRequestCallback.class);
    private static final SystemLog SYSLOG = SystemLog.getInstance();
        
	@Override
	public void onCallback(long processId, String processState,
			String processResult, String resultSummary) {        
		// Passed to the system log so its entries name this method.
		String methodName = "[onCallback]";  // $NON-NLS-1$
        
		// post the processing on the access level 
		AccessRequestCompletionCallback accessCallback = new AccessRequestCompletionCallback(AccessRequestCompletionCallback.AccessProcessType.AccessLevel);
		// Access-level handling runs before batch-level handling; both get the engine's arguments
		// unchanged.
		accessCallback.onCallback(processId, processState, processResult, resultSummary);
				
		// post the processing on the batch level 
		AccessRequestCompletionCallback batchCallback = new AccessRequestCompletionCallback(AccessRequestCompletionCallback.AccessProcessType.BatchLevel);
		batchCallback.onCallback(processId, processState, processResult, resultSummary);
		
		try {
			// wait 10 seconds before updating the batch request audit status
			Thread.sleep(10000);
			AuditHelper auditHelper = new AuditHelper();
			// The completion time is read after the pause, so it is at least 10 seconds later than
			// when the callbacks finished.
			auditHelper.updateAccessBatchRequestStatus(processId, new Date(System.currentTimeMillis()));
		} catch (AuditingException e) {
            SYSLOG.logError(this, methodName, "error updating audit event completion time and status"); //$NON-NLS-1$
            TRC.exception(Level.DEBUG_MIN,this,"[onCallback] AuditingException: " + e.getLocalizedMessage(),e); //$NON-NLS-1$
		} catch (InterruptedException e) {
			// An interrupted wait is traced, the interrupt status is restored and the batch
			// request's status is still updated.
			TRC.exception(Level.DEBUG_MIN,this,"onCallback",e);
			// The interrupt flag is set again so callers up the stack can still see it, and the
			// status update is retried at once without waiting.
			Thread.currentThread().interrupt();
			try {
				// A fresh helper is used because the sleep ends before the first helper is
				// created.
				new AuditHelper().updateAccessBatchRequestStatus(processId, new Date(System.currentTimeMillis()));
			} catch (AuditingException ae) {
				SYSLOG.logError(this, methodName, "error updating audit event completion time and status"); //$NON-NLS-1$
				TRC.exception(Level.DEBUG_MIN,this,"[onCallback] AuditingException: " + ae.getLocalizedMessage(),ae); //$NON-NLS-1$
			}
		}
	}
}

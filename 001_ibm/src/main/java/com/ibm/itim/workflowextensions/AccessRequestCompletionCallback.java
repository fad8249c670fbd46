package com.ibm.itim.workflowextensions;

import com.ibm.itim.accesscatalog.audit.AuditHelper;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * This callback is invoked when an access request process completes.
 *
 *	It is used to update the audit events indicating access request and batch process completion,
 *	and access request and batch status.
 */
public class AccessRequestCompletionCallback implements ICallback {

	private static final long serialVersionUID = 5443462983012475359L;

	private static final String CLASS_NAME = AccessRequestCompletionCallback.class.getName();

	private static final PDLogger TRC = JLogUtil.getTraceLogger(AccessRequestCompletionCallback.class);
	private static final SystemLog SYSLOG = SystemLog.getInstance();

	/**
	 * This is not final because the static block below may replace it. The value is in
	 * milliseconds, as Thread.sleep expects, so the default 10000 is a 10 second wait.
	 */
	private static long BATCH_PROCESS_STATUS_UPDATE_WAIT_TIME = 10000;

	public enum AccessProcessType {
		BatchLevel,
		AccessLevel
	};

	private static final String ENROLE_PROPERTIES = "enrole";
	private static final String BATCH_PROCESS_STATUS_UPDATE_WAIT_TIME_PROP = "com.ibm.itim.workflowextensions.accessBatchProcessStatusUpdateWaitTime";
	static {
		// A missing or empty property keeps the default. A value Long.parseLong rejects is caught
		// and traced, and the default also stays.
		String time = null;
		try {
			time = PropertiesManager.gInstance.getProperty(ENROLE_PROPERTIES, BATCH_PROCESS_STATUS_UPDATE_WAIT_TIME_PROP);
		} catch (java.io.IOException e) {
			// unreadable properties keep the default, as a missing property does
		}
		if (time != null && time.length() > 0) {
			try {
				BATCH_PROCESS_STATUS_UPDATE_WAIT_TIME = Long.parseLong(time);
			} catch (Exception e) {
				TRC.exception(Level.DEBUG_MID, CLASS_NAME, "static initialization block", e, BATCH_PROCESS_STATUS_UPDATE_WAIT_TIME_PROP
						+ " is not defined");
				//do nothing, keep the default value
			}
		}
	}

	private AccessProcessType type;

	public AccessRequestCompletionCallback(AccessProcessType type) {
		this.type = type;
	}

	public void onCallback(long processId, String processState, String processResult, String resultSummary) {

		ExecutionContext ctx = new ExecutionContext(processId);
		
		ProcessInfo pinfo = ctx.getProcessInfo();

		AuditHelper auditHelper = new AuditHelper();

		try {
			// A null type makes this switch throw NullPointerException, which neither catch below
			// handles.
			switch (type) {
			case AccessLevel:
				// Result and completion time come from the stored process info, not from the
				// processState or processResult arguments.
				auditHelper.updateAccessRequestStatus(processId, pinfo.getResult(), pinfo.getTimeCompleted());
				break;
			case BatchLevel:
				// "A" is the aborted process state
				if ("A".equals(processState)) {
					// This is reached only for aborted batch processes. The callback thread is
					// blocked for the whole wait before the pending requests are marked aborted.
					Thread.sleep(BATCH_PROCESS_STATUS_UPDATE_WAIT_TIME);
					auditHelper.abortPendingAccessRequest(processId, pinfo.getTimeCompleted());
				}
				break;
			}
		} catch (AuditingException e) {
			// Audit failures are logged and swallowed, so the callback always returns normally for
			// them.
			SYSLOG.logError(this, "[onCallback]", "error updating audit event completion time and status");
			TRC.exception(Level.DEBUG_MIN, this, "[onCallback] AuditingException: " + e.getLocalizedMessage(), e);
		} catch (InterruptedException e) {
			// An interrupted wait is traced, the interrupt status is restored and the pending
			// requests are still marked aborted.
			TRC.exception(Level.DEBUG_MIN, this, "onCallback", e);
			Thread.currentThread().interrupt();
			try {
				auditHelper.abortPendingAccessRequest(processId, pinfo.getTimeCompleted());
			} catch (AuditingException ae) {
				SYSLOG.logError(this, "[onCallback]", "error updating audit event completion time and status");
				TRC.exception(Level.DEBUG_MIN, this, "[onCallback] AuditingException: " + ae.getLocalizedMessage(), ae);
			}
		}
	}

}

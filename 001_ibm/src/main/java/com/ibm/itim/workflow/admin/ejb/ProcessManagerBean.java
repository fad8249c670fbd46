package com.ibm.itim.workflow.admin.ejb;

import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.engine.ProcessDefFactory;
import com.ibm.itim.workflow.engine.WorkflowContext;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ActivityStore;
import com.ibm.itim.workflow.model.type.AuditLog;
import com.ibm.itim.workflow.model.type.EntityFailure;
import com.ibm.itim.workflow.model.type.EventAuditInfo;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.KeyManager;
import com.ibm.itim.workflow.model.type.MissingEntity;
import com.ibm.itim.workflow.model.type.PasswordPickupEventAuditInfo;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.ProcessStore;
import com.ibm.itim.workflow.model.type.SystemProcessData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The process manager session bean: starts processes and completes their activities through the
 * workflow engine, and reads them from the workflow stores.
 */
public class ProcessManagerBean implements SessionBean {
	private static final long serialVersionUID = 1L;

	public void ejbCreate() {
	}

	/** Starts a process of the definition the data names; gives its id once it has started. */
	public long createProcess(final WorkflowRequester requester, final ProcessData data, final ICallback callback)
			throws WorkflowDefinitionException {
		try {
			return (Long) WorkflowContext.run(0, 0, ctx -> ctx.executeProcess(requester, data, callback));
		} catch (WorkflowDefinitionException e) {
			throw e;
		} catch (Exception e) {
			throw new EJBException(e);
		}
	}

	/** Starts the system process of the data (for example DynamicRoleData); gives its id. */
	public long createSystemProcess(WorkflowRequester requester, SystemProcessData data)
			throws WorkflowDefinitionException {
		return createProcess(requester, data, null);
	}

	/** The process as last written, or null when there is none. */
	public ProcessInfo getProcessInfo(long processId) {
		try {
			return ProcessStore.getInstance().getInfo(processId);
		} catch (MissingEntity e) {
			return null;
		} catch (EntityFailure e) {
			throw new EJBException(e);
		}
	}

	/** The process that started the process (itself when it has no parent), or null when there is none. */
	public WorkflowProcess getRootProcess(long processId) {
		ProcessInfo p = getProcessInfo(processId);
		while (p != null && p.getParentProcessId() > 0)
			p = getProcessInfo(p.getParentProcessId());
		return p;
	}

	public Activity getActivityInfo(long activityId, boolean allFields) {
		try {
			return ActivityStore.getInstance().getInfo(allFields, activityId);
		} catch (MissingEntity e) {
			return null;
		} catch (EntityFailure e) {
			throw new EJBException(e);
		}
	}

	/** The run of the activity of the process with that index; EJBException caused by MissingEntity when none. */
	public Activity getActivity(long processId, String activityDefId, int index) {
		try {
			return ActivityStore.getInstance().getInfo(true, processId, activityDefId, index);
		} catch (EntityFailure e) {
			throw new EJBException(e);
		}
	}

	/** The latest run (highest index) of the activity of the process; as above when it never ran. */
	public Activity getActivity(long processId, String activityDefId) {
		Activity last = getActivity(processId, activityDefId, 1);
		for (int i = 2;; i++) {
			try {
				last = ActivityStore.getInstance().getInfo(true, processId, activityDefId, i);
			} catch (MissingEntity e) {
				return last;
			} catch (EntityFailure e) {
				throw new EJBException(e);
			}
		}
	}

	/** The definition the process runs, or null when there is no such process. */
	public ProcessDefinition getProcessDefinition(long processId) {
		ProcessInfo p = getProcessInfo(processId);
		try {
			return p == null ? null
					: ProcessDefFactory.getInstance(p.getTenantDN(), p.getProcessDefID()).getProcessDefinition();
		} catch (WorkflowDefinitionException e) {
			throw new EJBException(e);
		}
	}

	/** The processes the activities of the process started. */
	public Collection<ProcessInfo> getSubProcesses(long processId) {
		return ProcessStore.getInstance().findByParent(processId);
	}

	public Collection getSubprocessesForActivity(long processId, long activityId) {
		return ProcessStore.getInstance().findByParent(processId, activityId);
	}

	/** The audit trail of the activity (of the process when activityId is 0), of one type or all. */
	public Collection getActivityLog(long processId, long activityId, String eventType) throws WorkflowException {
		try {
			AuditLog log = new AuditLog();
			return activityId == 0 ? log.findByProcessAndType(processId, eventType)
					: log.findByActivity(processId, activityId, eventType);
		} catch (EntityFailure e) {
			throw new WorkflowException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/** No store keeps the assignments of activities here, so none is found. */
	public Collection getAssignments(long activityId) {
		return new ArrayList();
	}

	/** Completes the pending activity in the engine, after the caller's own work. */
	public void completePendingActivity(final long processId, final long activityId, final ProcessResult result) {
		WorkflowContext.post(processId, activityId, ctx -> {
			ctx.completePendingActivity(result);
			return null;
		});
	}

	public void updateActivityResult(final long activityId, final String summary, final String description)
			throws WorkflowException {
		try {
			WorkflowContext.run(0, activityId, ctx -> {
				ActivityInfo a = ctx.getActivity();
				a.setResult(summary);
				a.setResultDetail(description);
				ctx.updateActivity(a);
				return null;
			});
		} catch (Exception e) {
			throw new WorkflowException("com.ibm.itim.workflow.UPDATE_ACTIVITY_FAILED", new Object[] { activityId }, e);
		}
	}

	/** Writes the audit event (script wrappers call this without a checked exception). */
	public void auditEvent(EventAuditInfo info) {
		try {
			new AuditLog().create(info);
		} catch (EntityFailure e) {
			throw new EJBException(e);
		}
	}

	/**
	 * Writes the password pickup event (PD) of the activity that made the password transaction, with
	 * the owner who picked the password up as its source.
	 */
	public void logPasswordPickUp(String ownerName, long transactionId, long processId, long activityId) {
		PasswordPickupEventAuditInfo info = new PasswordPickupEventAuditInfo();
		info.setId(KeyManager.getInstance().getNewId());
		info.setProcessID(processId);
		info.setActivityID(activityId);
		info.setTimeStamp(new Date());
		info.setSource(new WorkflowRequester("P", ownerName, null));
		auditEvent(info);
	}

	public void setSessionContext(SessionContext ctx) {
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}
}

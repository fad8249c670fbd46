package com.ibm.itim.workflowextensions;

import com.ibm.itim.remoteservices.ejb.mediation.AsynchronousCommunicationsProcessor;
import com.ibm.itim.remoteservices.ejb.mediation.RequestRecord;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerBean;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.WorkflowContext;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.ProcessResult;

/**
 * The remote services (the providers of the services' accounts) as a workflow extension reaches
 * them, within the process step of its context.
 */
public class RemoteServicesAdapter {
	private final ExecutionContext ctx;

	public RemoteServicesAdapter(ExecutionContext ctx) {
		this.ctx = ctx;
	}

	/**
	 * The approval step of an account request: runs the account request workflow (the DN of its definition,
	 * which the owner's governing entitlement names) as a child process, and stays pending until it ends
	 * with its result (a rejection rejects the request, which then is not handed on). No workflow approves at once.
	 */
	public ProcessResult approve(String workflow) throws WorkflowDefinitionException {
		if (workflow == null) {
			return new ProcessResult("SS");
		}
		final long processId = ctx.getProcessId(), activityId = ctx.getActivityId();
		ProcessData data = new ProcessData(ctx.getProcessInfo().getTenantDN(), workflow,
				ctx.getProcessInfo().getDescription(), null, null, null);
		data.setParentProcessID(processId);
		data.setParentActivityID(activityId);
		new ProcessManagerBean().createProcess(ctx.getProcessInfo().getRequester(), data,
				(id, state, result, detail) -> WorkflowContext.post(processId, activityId, c -> {
					c.completePendingActivity(new ProcessResult(result, detail, null));
					return null;
				}));
		return new ProcessResult("PE");
	}

	/**
	 * The step of an account request: hands the request to its service's provider. A pending answer
	 * (a manual service's work order, started as a child of this process) keeps the step pending
	 * until the provider's response completes it.
	 */
	public ProcessResult submit(RequestRecord request) {
		request.setProcess(ctx.getProcessId(), ctx.getActivityId());
		try {
			RequestStatus status = new AsynchronousCommunicationsProcessor().submit(request);
			if (status.getStatus() == RequestStatus.Status.PENDING) {
				return new ProcessResult("PE");
			}
			return new ProcessResult(status.failed() ? "SF" : "SS", status.getReasonMessage(), null);
		} catch (RemoteServicesException e) {
			return ExceptionUtil.constructResult(e);
		}
	}
}

package com.ibm.itim.workflowextensions;

import com.ibm.itim.remoteservices.ejb.mediation.AsynchronousCommunicationsProcessor;
import com.ibm.itim.remoteservices.ejb.mediation.RequestRecord;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.workflow.engine.ExecutionContext;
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

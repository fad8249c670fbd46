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
	 * The approval step of an account request (the request is audited first): runs the account request workflow (the DN of its definition,
	 * which the owner's governing entitlement names) as a child process, and stays pending until it ends
	 * with its result (a rejection rejects the request, which then is not handed on). No workflow approves at once.
	 */
	public ProcessResult approve(String workflow) throws WorkflowDefinitionException {
		Object request = ctx.getRelevantData("request").getValue();
		if (request instanceof RequestRecord) {
			audit((RequestRecord) request);
		}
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

	/**
	 * Audits the account request as its approval step starts (AUDIT_EVENT): the account (a new one's, else the
	 * request's subject), the operation, its process, requester, owner, service and justification (the process's comment).
	 */
	private void audit(RequestRecord request) {
		try {
			com.ibm.itim.dataservices.model.DirectoryObject account = request.getOperation() == RequestRecord.Operation.ADD
					? ((com.ibm.itim.dataservices.model.DirectoryObjectEntity) request.getData()).getDirectoryObject()
					: (com.ibm.itim.dataservices.model.DirectoryObject) ctx.getRelevantData("Entity").getValue();
			com.ibm.itim.workflow.model.WorkflowProcess process = ctx.getProcessVO();
			com.ibm.itim.workflow.model.ProcessParticipant requester = process.getRequester();
			com.ibm.itim.common.AttributeValue uid = account.getAttribute("eruid");
			String name = uid == null ? account.getName() : uid.getString(), dn = request.getTargetDN().getAsString();
			String by = requester == null ? null : requester.getName();
			String byDN = requester == null || requester.getDistinguishedName() == null ? null : requester.getDistinguishedName().getAsString();
			String owner = process.getRequesteeName(), ownerDN = process.getRequesteeDN() == null ? null : process.getRequesteeDN().getAsString();
			String service = new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(request.getServiceDN()).getDirectoryObject().getName();
			String serviceDN = request.getServiceDN().getAsString();
			Long id = ctx.getProcessId();
			com.ibm.itim.auditing.eventmodel.ProvisioningEventInfo event = new com.ibm.itim.auditing.eventmodel.ProvisioningEventInfo();
			switch (request.getOperation()) {
			case ADD:
				event.addAccountEventInfo(name, id, account.getProfileName(), account.getAttributes(), by, byDN, null, null, null, null,
						owner, ownerDN, service, serviceDN);
				break;
			case MODIFY:
				event.modifyAccountEventInfo(name, dn, id, account.getProfileName(), account.getAttributes(), by, byDN, null, null,
						null, null, owner, ownerDN, service, serviceDN, process.getComment());
				break;
			case DELETE:
				event.deleteAccountEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						service, serviceDN);
				break;
			case SUSPEND:
				event.suspendAccountEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						service, serviceDN);
				break;
			case RESTORE:
				event.restoreAccountEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						service, serviceDN);
				break;
			default:
				event.changePasswordEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						service, serviceDN);
			}
			com.ibm.itim.apps.ejb.request.AccessRequestAuditData justification = new com.ibm.itim.apps.ejb.request.AccessRequestAuditData();
			justification.setID(ctx.getProcessId());
			justification.setJustification(process.getComment());
			event.setAuditData(justification);
			com.ibm.itim.auditing.AuditLog.getInstance().auditEvent(event);
		} catch (Exception e) {
			// a request that can't be audited still goes on
			com.ibm.itim.logging.JLogUtil.getTraceLogger(RemoteServicesAdapter.class).exception(com.ibm.log.Level.DEBUG_MIN,
					RemoteServicesAdapter.class.getName(), "audit", e);
		}
	}
}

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
		com.ibm.itim.dataservices.model.DirectoryObject account = request.getOperation() == RequestRecord.Operation.ADD
				? ((com.ibm.itim.dataservices.model.DirectoryObjectEntity) request.getData()).getDirectoryObject()
				: (com.ibm.itim.dataservices.model.DirectoryObject) ctx.getRelevantData("Entity").getValue();
		com.ibm.itim.workflow.model.WorkflowProcess process = ctx.getProcessVO();
		audit(request.getOperation(), account, request.getTargetDN(), ctx.getProcessId(), process.getRequester(),
				process.getRequesteeName(), process.getRequesteeDN(), request.getServiceDN(), process.getComment());
	}

	/**
	 * Audits the operation on the account (AUDIT_EVENT, AccountManagement): its name (user ID), DN, process (null for
	 * a change written without one), requester, owner, service and justification; a failure to audit is traced.
	 */
	public static void audit(RequestRecord.Operation operation, com.ibm.itim.dataservices.model.DirectoryObject account,
			com.ibm.itim.dataservices.model.DistinguishedName accountDN, Long id, com.ibm.itim.workflow.model.ProcessParticipant requester,
			String owner, com.ibm.itim.dataservices.model.DistinguishedName requesteeDN,
			com.ibm.itim.dataservices.model.DistinguishedName service, String comment) {
		try {
			com.ibm.itim.common.AttributeValue uid = account.getAttribute("eruid");
			String name = uid == null ? account.getName() : uid.getString(), dn = accountDN.getAsString();
			String by = requester == null ? null : requester.getName();
			String byDN = requester == null || requester.getDistinguishedName() == null ? null : requester.getDistinguishedName().getAsString();
			String ownerDN = requesteeDN == null ? null : requesteeDN.getAsString();
			String serviceName = new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(service).getDirectoryObject().getName();
			String serviceDN = service.getAsString();
			com.ibm.itim.auditing.eventmodel.ProvisioningEventInfo event = new com.ibm.itim.auditing.eventmodel.ProvisioningEventInfo();
			switch (operation) {
			case ADD:
				event.addAccountEventInfo(name, id, account.getProfileName(), account.getAttributes(), by, byDN, null, null, null, null,
						owner, ownerDN, serviceName, serviceDN);
				break;
			case MODIFY:
				event.modifyAccountEventInfo(name, dn, id, account.getProfileName(), account.getAttributes(), by, byDN, null, null,
						null, null, owner, ownerDN, serviceName, serviceDN, comment);
				break;
			case DELETE:
				event.deleteAccountEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						serviceName, serviceDN);
				break;
			case SUSPEND:
				event.suspendAccountEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						serviceName, serviceDN);
				break;
			case RESTORE:
				event.restoreAccountEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						serviceName, serviceDN);
				break;
			default:
				event.changePasswordEventInfo(name, dn, id, account.getProfileName(), by, byDN, null, null, null, null, owner, ownerDN,
						serviceName, serviceDN);
			}
			com.ibm.itim.apps.ejb.request.AccessRequestAuditData justification = new com.ibm.itim.apps.ejb.request.AccessRequestAuditData();
			justification.setID(id == null ? 0 : id);
			justification.setJustification(comment);
			event.setAuditData(justification);
			com.ibm.itim.auditing.AuditLog.getInstance().auditEvent(event);
		} catch (Exception e) {
			// a request that can't be audited still goes on
			com.ibm.itim.logging.JLogUtil.getTraceLogger(RemoteServicesAdapter.class).exception(com.ibm.log.Level.DEBUG_MIN,
					RemoteServicesAdapter.class.getName(), "audit", e);
		}
	}
}

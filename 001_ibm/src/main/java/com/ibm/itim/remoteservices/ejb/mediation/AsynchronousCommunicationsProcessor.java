package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;

import javax.naming.directory.DirContext;

/**
 * Carries an account request to the service's provider and into the directory: a request the
 * provider does at once is written to the account right away; one it answers as pending (a
 * manual service's work order) is kept as a request record until the provider's asynchronous
 * response completes it; a failed one changes nothing (it is kept deferred when
 * enrole.remoteservices.deferIfFailed is true, and sent again by the pending request monitor).
 */
public class AsynchronousCommunicationsProcessor {
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AsynchronousCommunicationsProcessor.class);
	private static final String CLASS_NAME = AsynchronousCommunicationsProcessor.class.getName();

	/** Sends the request to its service's provider and handles the answer; returns the provider's status. */
	public RequestStatus submit(RequestRecord record) throws RemoteServicesException {
		RequestRecordDAO dao = RequestRecordDAOFactory.getRequestRecordDAO();
		RequestStatus status;
		if (record.getOperation() == RequestRecord.Operation.ADD && record.getProcessId() != 0) {
			try {
				record = resolveAddConflict(record);
			} catch (ModelException e) {
				throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
			}
		}
		if (record.getActivityId() != 0) {
			// the provider finds the request (and its process) while it runs
			dao.add(record);
		}
		try {
			ServiceEntity service = new ServiceSearch().lookup(record.getServiceDN());
			ServiceProvider provider = AccountEntryHandler.getServiceProvider(service);
			String entityDN = record.getOperation() == RequestRecord.Operation.ADD ? null
					: "eruid=" + new AccountSearch().lookup(record.getTargetDN()).getDirectoryObject().getAttribute("eruid").getString();
			switch (record.getOperation()) {
			case ADD:
				com.ibm.itim.dataservices.model.DirectoryObjectEntity account = (com.ibm.itim.dataservices.model.DirectoryObjectEntity) record.getData();
				// the provider gets the password as set (as a restore's), the account keeps it encrypted
				com.ibm.itim.common.AttributeValues attributes = new com.ibm.itim.common.AttributeValues(account.getDirectoryObject().getAttributes());
				AttributeValue password = attributes.get("erpassword");
				if (password != null && !password.isValueEmpty()) {
					attributes.put(new AttributeValue("erpassword", com.ibm.itim.util.EncryptionManager.getInstance().decrypt(password.getString())));
				}
				status = provider.add(((ServiceProfile) service.getProfile()).getAccountClass(), attributes, record.getId());
				break;
			case MODIFY:
				AttributeChanges changes = new AttributeChanges();
				for (Object op : (Collection) record.getData()) {
					changes.add((AttributeChangeOperation) op);
				}
				status = provider.modify(entityDN, changes, record.getId());
				break;
			case DELETE:
				status = provider.delete(entityDN, record.getId());
				break;
			case SUSPEND:
				status = provider.suspend(entityDN, record.getId());
				break;
			case RESTORE:
				status = provider.restore(entityDN, (byte[]) record.getData(), record.getId());
				break;
			default:
				status = provider.changePassword(entityDN, (byte[]) record.getData(), record.getId());
			}
		} catch (ModelException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "submit", record.getId() + " " + record.getOperation() + ": " + status.getStatusAsString());
		if (status.getStatus() == RequestStatus.Status.PENDING) {
			record.setType(RequestRecord.Type.PENDING);
			dao.add(record);
		} else if (status.failed() && PendingMessage.isDeferIfFailed()) {
			record.setType(RequestRecord.Type.DEFERRED);
			dao.add(record);
		} else {
			processAsynchronusResponse(record.getServiceDN(), record, status);
		}
		return status;
	}

	/**
	 * A new account that a person change asks for (its process a child of a change person process: the event source's
	 * applyConcurrencyResolution) while the owner already holds its user ID on the service is resolved as
	 * enrole's account.provision.concurrency.resolution says (AccountUtil): the held account is changed instead, or the
	 * new one gets the identity policy's user ID; else the request stays as it is.
	 */
	private static RequestRecord resolveAddConflict(RequestRecord record) throws ModelException {
		com.ibm.itim.workflow.engine.ExecutorConnectionPoint cp = new com.ibm.itim.workflow.engine.ExecutorConnectionPoint(
				record.getProcessId(), record.getActivityId());
		com.ibm.itim.dataservices.model.DirectoryObject account = ((com.ibm.itim.dataservices.model.DirectoryObjectEntity) record
				.getData()).getDirectoryObject();
		AttributeValue owner = account.getAttribute("owner");
		if (owner == null || !cp.getEventSource().applyConcurrencyResolution()) {
			return record;
		}
		com.ibm.itim.concurrency.ConflictResolutionResult result = new com.ibm.itim.concurrency.AccountUtil().resolveAddConflict(
				account.getAttributes(), new ServiceSearch().lookup(record.getServiceDN()),
				new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(new DistinguishedName(owner.getString())),
				cp.getCompliaceAlertOption());
		if (result.getOperation() != com.ibm.itim.concurrency.ConflictResolutionResult.Operation.MODIFY) {
			return record;
		}
		java.util.List<Object> changes = new java.util.ArrayList<Object>();
		for (java.util.Iterator<AttributeChangeOperation> it = result.getObject().getChanges().iterator(); it.hasNext();) {
			changes.add(it.next());
		}
		RequestRecord modify = new RequestRecord(record.getId(), record.getServiceDN(), result.getObject().getDistinguishedName(),
				RequestRecord.Operation.MODIFY, changes);
		modify.setProcess(record.getProcessId(), record.getActivityId());
		return modify;
	}

	/** Completes the request by the provider's answer: on success its change is written to the directory. */
	public void processAsynchronusResponse(DistinguishedName serviceDN, RequestRecord record, RequestStatus status)
			throws RemoteServicesException {
		RequestRecordDAOFactory.getRequestRecordDAO().remove(record.getId());
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "processAsynchronusResponse", record.getId() + " on " + serviceDN + ": "
				+ status.getStatusAsString());
		if (status.failed()) {
			completeStep(record, status);
			return;
		}
		try {
			switch (record.getOperation()) {
			case ADD:
				((com.ibm.itim.dataservices.model.DirectoryObjectEntity) record.getData()).add(record.getTargetDN());
				break;
			case DELETE:
				new AccountSearch().lookup(record.getTargetDN()).remove();
				break;
			case SUSPEND:
			case RESTORE:
				AccountEntity account = new AccountSearch().lookup(record.getTargetDN());
				account.getDirectoryObject().setAttribute(new AttributeValue("eraccountstatus",
						record.getOperation() == RequestRecord.Operation.SUSPEND ? "1" : "0"));
				if (record.getData() instanceof byte[]) {
					// restored with a new password, kept in the account's history as a changed one is
					String restored = new String((byte[]) record.getData(), java.nio.charset.StandardCharsets.UTF_8);
					account.getDirectoryObject().setAttribute(new AttributeValue("erpassword", com.ibm.itim.util.EncryptionManager
							.getInstance().encrypt(restored)));
					account.getDirectoryObject().addHistoricalPassword(restored);
				}
				account.update();
				break;
			case CHANGE_PASSWORD:
				AccountEntity renewed = new AccountSearch().lookup(record.getTargetDN());
				String typed = new String((byte[]) record.getData(), java.nio.charset.StandardCharsets.UTF_8);
				renewed.getDirectoryObject().setAttribute(new AttributeValue("erpassword", com.ibm.itim.util.EncryptionManager
						.getInstance().encrypt(typed)));
				((com.ibm.itim.dataservices.model.domain.Account) renewed.getDirectoryObject()).addHistoricalPassword(typed);
				renewed.update();
				break;
			case MODIFY:
				AccountEntity changed = new AccountSearch().lookup(record.getTargetDN());
				for (Object o : (Collection) record.getData()) {
					AttributeChangeOperation op = (AttributeChangeOperation) o;
					for (AttributeValue av : op.getChangeData()) {
						if (op.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {
							changed.getDirectoryObject().removeAttribute(av);
						} else if (op.getModificationAction() == DirContext.ADD_ATTRIBUTE) {
							changed.getDirectoryObject().addAttributeValues(av);
						} else {
							changed.getDirectoryObject().setAttribute(av);
						}
					}
				}
				com.ibm.itim.policy.dynanalysis.AccountAuthority.markCompliance(changed); // its values judged again
				changed.update();
				break;
			default:
				break;
			}
		} catch (ModelException | com.ibm.itim.dataservices.model.ModelCreationException | com.ibm.itim.dataservices.model.ModelRemoveException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
		completeStep(record, status);
	}

	/** Completes the pending step of the request process that sent the request (one already completed stays so). */
	private static void completeStep(RequestRecord record, RequestStatus status) {
		if (record.getActivityId() == 0) {
			return;
		}
		final com.ibm.itim.workflow.model.type.ProcessResult result = new com.ibm.itim.workflow.model.type.ProcessResult(
				status.failed() ? "SF" : "SS", status.getReasonMessage(), null);
		com.ibm.itim.workflow.engine.WorkflowContext.post(record.getProcessId(), record.getActivityId(), ctx -> {
			if (!status.failed() && (record.getOperation() == RequestRecord.Operation.ADD
					|| record.getOperation() == RequestRecord.Operation.CHANGE_PASSWORD)) {
				try {
					if (record.getOperation() == RequestRecord.Operation.ADD) {
						notifyNewAccount(ctx, record);
					} else {
						notifyNewPassword(ctx, record);
					}
				} catch (RuntimeException | ModelException e) {
					// a notification that can't be made leaves the request done
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "completeStep", e);
				}
			}
			ctx.completePendingActivity(result);
			return null;
		});
	}

	/** Mails the changed password's notification (the template NewPassword) to the account's owner, with its pickup link. */
	private static void notifyNewPassword(com.ibm.itim.workflow.engine.ExecutionContext ctx, RequestRecord record) throws ModelException {
		AttributeValue password = new AccountSearch().lookup(record.getTargetDN()).getDirectoryObject().getAttribute("erpassword");
		for (Object message : new com.ibm.itim.workflow.notification.TemplateNewPasswordNotification().getNotification(
				new com.ibm.itim.workflow.engine.TemplateWorkflowNewPasswordRuntimeContext(ctx, record.getTargetDN(),
						password.getString().getBytes(java.nio.charset.StandardCharsets.UTF_8), 0L))) {
			com.ibm.itim.mail.MailManager.notify((com.ibm.itim.mail.NotificationMessage) message);
		}
	}

	/**
	 * Mails the new account's notification (the template NewAccount) to its owner: its password is
	 * picked up at the link the mail gives (a password delivery transaction).
	 */
	private static void notifyNewAccount(com.ibm.itim.workflow.engine.ExecutionContext ctx, RequestRecord record) {
		com.ibm.itim.dataservices.model.DirectoryObject account = ((com.ibm.itim.dataservices.model.DirectoryObjectEntity) record
				.getData()).getDirectoryObject();
		AttributeValue owner = account.getAttribute("owner");
		for (Object message : new com.ibm.itim.workflow.notification.TemplateNewAccountNotification().getNotification(
				new com.ibm.itim.workflow.engine.TemplateWorkflowNewAccountRuntimeContext(ctx,
						owner == null ? null : new DistinguishedName(owner.getString()), account.getDistinguishedName(),
						new com.ibm.itim.dataservices.model.domain.Account(account.getDistinguishedName(), null,
								account.getName(), account.getAttributes(), null),
						record.getServiceDN(), true, true))) {
			com.ibm.itim.mail.MailManager.notify((com.ibm.itim.mail.NotificationMessage) message);
		}
	}
}

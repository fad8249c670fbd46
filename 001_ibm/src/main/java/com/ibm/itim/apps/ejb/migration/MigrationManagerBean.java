/*
 * Holds one migration plan per bean instance and drives it from submission to execution.
 * submitOperation verifies the caller's token and system-admin rights. It refuses an export while
 * an export is in progress, and a difference while an import is in progress. It then builds the
 * plan, marks it SUBMITTED, records a process ID on first use and sends a message holding the
 * token and parameters. onMessage later receives that message, runs the plan only if it is still
 * SUBMITTED, and audits the final status. The other methods read or cancel the same plan, compute
 * dependency graphs, or read and write service profile import statuses through a DAO.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.common.ejb.SessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageSender;
import com.ibm.itim.messaging.MessageSenderHome;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoadStatus;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoaderStatusDAO;
import com.ibm.itim.remoteservices.installation.StatusDAOException;
import com.ibm.itim.sdo.DepthFirstTraversal;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.SDORuntimeException;
import com.ibm.itim.sdo.Traversal;
import com.ibm.itim.sdo.impl.BasicDataGraph;
import com.ibm.itim.sdo.impl.MutableChangeSummary;
import com.ibm.itim.sdo.store.itim.ITIMDependencyCriteria;
import com.ibm.itim.sdo.store.xml.XMLStore;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Session EJB implementation that controls the flow of a migration plan. This session EjB is the bridge between the business logic and
 * business interface.
 * 
 * 
 */
public class MigrationManagerBean extends SessionBeanBase {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 2836527997466305734L;

	private static PDLogger logger = JLogUtil.getTraceLogger(MigrationManagerBean.class);

	private static final String CLASS_NAME = MigrationManagerBean.class.getName();

	/**
	 * Plan kept across calls on this bean instance; null until the first submitOperation, so
	 * getProcessInfo and cancelOperation throw and onMessage only logs and returns while it is
	 * null.
	 */
	private MigrationPlan migrationPlan;

	/**
	 * Set only by an admin's submitOperation; onMessage uses this field, not the message's token,
	 * for its audit calls and inside its catch blocks.
	 */
	private AuthenticationObject auth;

	private static MigrationProcessStatus SUBMITTED = MigrationProcessStatus.SUBMITTED;

	private static MigrationProcessStatus PROCESSING = MigrationProcessStatus.PROCESSING;

	private static MigrationProcessStatus CANCELLING = MigrationProcessStatus.CANCELLING;

	private static MigrationProcessStatus CANCELLED = MigrationProcessStatus.CANCELLED;

	private static MigrationProcessStatus COMPLETED_SUCCESS = MigrationProcessStatus.COMPLETED_SUCCESS;

	private static MigrationProcessStatus ABORTED = MigrationProcessStatus.ABORTED;

	private static MigrationProcessStatus CONFLICTS_DETECTED = MigrationProcessStatus.CONFLICTS_DETECTED;

	/**
	 * Names of the process kind passed to migrationInProgress; EXPORT guards export submissions
	 * and IMPORT guards difference submissions.
	 */
	private static String EXPORT = "EXPORT";

	private static String IMPORT = "IMPORT";

	/**
	 * 
	 */
	public MigrationManagerBean() {
		super();
	}

	/**
	 */
	public void ejbCreate() {
	}

	/**
	 * @param auth
	 * @param params
	 * @throws ApplicationException
	 */
	public void submitOperation(AuthenticationObject auth, MigrationOperationParameters params) throws ApplicationException {
		final String thisMethod = "submitOperation";
		logger.text(Level.DEBUG_MID, this, thisMethod, "params: " + params);

		PlatformSigner signer = new PlatformSigner();
		// verify returns the caller's distinguished name, which is the only input to the admin
		// check below.
		DistinguishedName userDN = signer.verify(auth);
		// Only EXPORT and DIFFERENCE are checked for a running process of the same kind; any other
		// operation type skips straight to building the plan.
		if (params.getOperation().equals(MigrationOperationType.EXPORT)) {
			if (new MigrationStatusManagerBean().migrationInProgress(MigrationManagerBean.EXPORT)) {
				Object[] args = {};
				// The localized text is built from the message key with no tokens, then attached
				// as the cause of the exception actually thrown, which carries the same key.
				String ae = new ApplicationException("com.ibm.itim.apps.ejb.migration.EXP_IN_PROGRESS", args).getMessage();
				throw new ApplicationException("com.ibm.itim.apps.ejb.migration.EXP_IN_PROGRESS", new Throwable(ae));
			}
		} else if (params.getOperation().equals(MigrationOperationType.DIFFERENCE)) {
			if (new MigrationStatusManagerBean().migrationInProgress(MigrationManagerBean.IMPORT)) {
				Object[] args = {};
				String ae = new ApplicationException("com.ibm.itim.apps.ejb.migration.IMP_IN_PROGRESS", args).getMessage();
				throw new ApplicationException("com.ibm.itim.apps.ejb.migration.IMP_IN_PROGRESS", new Throwable(ae));
			}
		}

		// The first submit on this instance creates a fresh plan; later submits hand the previous
		// plan to the factory together with the new parameters.
		if (null == migrationPlan) {
			migrationPlan = MigrationPlanFactory.createPlan(params.getOperation(), params);
		} else {
			migrationPlan = MigrationPlanFactory.createPlan(params.getOperation(), params, migrationPlan);

		}

		// -- Check that the person who submitted the request is a system admin. If they
		// are not, throw an exception.
		if (isSystemAdmin(userDN)) {
			MessageSender manager = null;
			try {
				this.auth = auth;
				// Status and process count are reset on every accepted submit, which is what lets
				// onMessage accept the message sent below.
				migrationPlan.getProcessInfo().setStatus(MigrationManagerBean.SUBMITTED);
				migrationPlan.getProcessInfo().setProcessCount(0);

				// A process ID of zero means no status record exists yet. Only then is a GUID
				// assigned, the status record created and the shared holder set to SUBMITTED. A
				// reused plan with a nonzero ID keeps its ID and record.
				if (migrationPlan.getProcessInfo().getProcessID() == 0) {
					long id = GUIDGenerator.gInstance().guid();
					migrationPlan.getProcessInfo().setProcessID(id);
					new MigrationStatusManagerBean().createProcessStatus(migrationPlan.getProcessInfo());
					MigrationStatusHolder.getInstance().setStatus(SUBMITTED);
				}

				// The message is sent only after the plan is SUBMITTED, because onMessage ignores
				// plans in any other state.
				MessageSenderHome home = (MessageSenderHome) EJBFactory.getHome("wf_ejb.enroleejb.MessageSenderHome",
						MessageSenderHome.class);
				manager = home.create();
				manager.send(new MigrationMessageObject(auth, params));
			} catch (MessagingException e) {
				handleException(auth, e, thisMethod);
			} catch (RemoteException e) {
				handleException(auth, e, thisMethod);
			} catch (NamingException e) {
				handleException(auth, e, thisMethod);
			} catch (CreateException e) {
				handleException(auth, e, thisMethod);
			} catch (RuntimeException e) {
				migrationPlan.updateProcessStatus(auth, MigrationManagerBean.ABORTED);
				logger.exception(Level.DEBUG_MIN, this, thisMethod, e, e.getMessage());
				throw e;
			}
		} else {

			migrationPlan.updateProcessStatus(auth, MigrationManagerBean.ABORTED);
			logger.text(Level.DEBUG_MIN, CLASS_NAME, thisMethod, "Submitter " + userDN + " is not SystemAdmin");
			throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
		}
	}

	/**
	 * @param message
	 * @throws RemoteException
	 */
	public void onMessage(MessageObject message) throws RemoteException {

		MigrationOperationType opType = null;
		logger.text(Level.DEBUG_MID, this, "onMessage", "Received message " + message.toString());

		// A plan cancelled or otherwise moved out of SUBMITTED before the message arrives is not
		// executed; the else branch only logs, and opType stays null so nothing is audited.
		if ((migrationPlan != null) && migrationPlan.getProcessInfo().getStatus().equals(MigrationProcessStatus.SUBMITTED)) {

			if (message instanceof MigrationMessageObject) {

				try {
					MigrationMessageObject messageObject = (MigrationMessageObject) message;
					MigrationOperationParameters params = messageObject.getOperationParameters();
					AuthenticationObject auth = messageObject.getAuthenticationObject();

					// Here auth is the token carried in the message, not the bean field.
					migrationPlan.updateProcessStatus(auth, PROCESSING);
					opType = params.getOperation();
					migrationPlan.execute(auth);
				} catch (ApplicationException e) {
					// The local auth is scoped to the try block, so this call uses the bean field
					// set by submitOperation.
					migrationPlan.updateProcessStatus(auth, ABORTED);
					logger.exception(Level.DEBUG_MIN, this, "onMessage", e, e.getMessage());
					throw new RemoteException(e.getMessage());
				} catch (SDORuntimeException e) {
					migrationPlan.updateProcessStatus(auth, ABORTED);
					logger.exception(Level.DEBUG_MIN, this, "onMessage", e, e.getMessage());
					throw new RemoteException(e.getMessage());

				}

			} else {
				// A message of another type aborts the current plan; opType stays null, so the
				// audit step below does nothing.
				migrationPlan.updateProcessStatus(auth, ABORTED);
				logger.text(Level.DEBUG_MIN, this, "onMessage", "Received unexpected message type " + message.toString());

			}

		} else if (migrationPlan == null) {

			logger.text(Level.DEBUG_MIN, this, "onMessage", "No migration plan for message " + message.toString());
			// Returning here avoids getStatus, which dereferences migrationPlan.
			return;
		} else {

			logger.text(Level.DEBUG_MIN, this, "onMessage", "Invalid state: " + migrationPlan.getProcessInfo().getStatus().getProcessStatus()
					+ ", ID = " + migrationPlan.getProcessInfo().getProcessID());
		}

		// Status is read after execute, so the audit reflects whatever status the plan was left
		// in.
		MigrationProcessStatus status = this.getStatus();
		MigrationEventAuditor eventAuditor = new MigrationEventAuditor();

		// COMPLETED_SUCCESS audits a start event: import for UPDATE or DIFFERENCE, export for
		// EXPORT, agent profile install for AGENTPROFILEINSTALL. CANCELLED audits a stop event for
		// import or export only. Any other status, such as ABORTED, is not audited.
		if ((opType != null) && status.equals(MigrationProcessStatus.COMPLETED_SUCCESS)) {
			if (opType.equals(MigrationOperationType.UPDATE) || opType.equals(MigrationOperationType.DIFFERENCE)) {
				eventAuditor.auditStartImportEvent(auth);
			} else if (opType.equals(MigrationOperationType.EXPORT)) {
				eventAuditor.auditStartExportEvent(auth);
			} else if (opType.equals(MigrationOperationType.AGENTPROFILEINSTALL)) {
				eventAuditor.auditAgentProfileInstallEvent(auth);
			}
		} else if ((opType != null) && status.equals(MigrationProcessStatus.CANCELLED)) {
			if (opType.equals(MigrationOperationType.UPDATE) || opType.equals(MigrationOperationType.DIFFERENCE)) {
				eventAuditor.auditStopImportEvent(auth);
			} else if (opType.equals(MigrationOperationType.EXPORT)) {
				eventAuditor.auditStopExportEvent(auth);
			}

		}
	}

	/**
	 * @param auth
	 * @return
	 * @throws ApplicationException
	 */
	public MigrationProcessInfo getProcessInfo(AuthenticationObject auth) throws ApplicationException {
		PlatformSigner signer = new PlatformSigner();
		DistinguishedName userDN = signer.verify(auth);
		// Check to see if the user who created this request is a system admin.
		if (isSystemAdmin(userDN)) {
			if (migrationPlan != null) {
				// Returns the plan's own process info object, so callers see the state the plan
				// holds at that moment.
				return migrationPlan.getProcessInfo();
			} else {
				throw new ApplicationException("No MigrationPlan instance has been created. ");
			}

		} else {

			logger.text(Level.DEBUG_MIN, CLASS_NAME, "getProcessInfo()", "Requester " + userDN + " is not SystemAdmin");
			throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
		}
	}

	/**
	 * @param auth
	 * @param obj
	 * @return
	 * @throws ApplicationException
	 */
	public DataGraph getDependencies(AuthenticationObject auth, DataObject obj) throws ApplicationException {

		DataGraph result = null;
		if (logger.isLoggable(Level.DEBUG_MAX)) {
			logger.text(Level.DEBUG_MAX, this, "getDependencies", "obj: " + obj);
		}

		try {
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(auth);
			// Check to see if the user who created this request is a system admin.
			if (!isSystemAdmin(userDN)) {
				throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}
			try {
				// Wraps the object in a BasicDataGraph and walks it depth first, using ITIM
				// dependency criteria to decide what the resulting graph includes; any
				// SDOException is logged and rewrapped as ApplicationException.
				Traversal traversal = new DepthFirstTraversal();

				result = traversal.traverse(new BasicDataGraph(obj), new ITIMDependencyCriteria());

			} catch (SDOException e) {
				logger.exception(Level.DEBUG_MIN, this, "getDependencies", e);
				throw new ApplicationException(e.getMessage(), e);
			}
		} catch (RuntimeException e) {
			// Runtime failures, including those from token verification, are logged and rethrown
			// unchanged.
			logger.exception(Level.DEBUG_MIN, this, "getDependencies", e, e.getMessage());
			throw e;
		}

		return result;
	}

	/**
	 * @return
	 */
	private MigrationProcessStatus getStatus() {
		// Dereferences migrationPlan without a check; callers must ensure a plan exists, as
		// cancelOperation and onMessage do.
		return migrationPlan.getProcessInfo().getStatus();
	}

	/**
	 * @param auth
	 * @return
	 * @throws ApplicationException
	 */
	public ChangeSummary getChangeSummary(AuthenticationObject auth) throws ApplicationException {
		ChangeSummary summary = null;
		try {
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(auth);
			// Check to see if the user who created this request is a system admin.
			if (isSystemAdmin(userDN)) {
			} else {
				throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}
		} catch (RuntimeException e) {
			logger.exception(Level.DEBUG_MIN, this, "getChangeSummary", e, e.getMessage());
			throw e;
		}
		// Only a DifferencePlan carries a change summary; for any other plan type, or no plan, the
		// result is null.
		if (migrationPlan instanceof DifferencePlan) {
			DifferencePlan diffPlan = (DifferencePlan) migrationPlan;
			summary = diffPlan.summary;
		}
		return summary;
	}

	/**
	 * @param auth
	 * @return
	 * @throws ApplicationException
	 */
	public HashMap getImportConflicts(AuthenticationObject auth) throws ApplicationException {

		// The cast requires the difference plan's summary to be a MutableChangeSummary; a null
		// summary yields an empty map instead of conflicts.
		MutableChangeSummary mutableChangeSummary = (MutableChangeSummary) this.getChangeSummary(auth);
		if (mutableChangeSummary == null) {
			return new HashMap();
		}

		return mutableChangeSummary.getConflicts();

	}

	/**
	 * @param auth
	 * @throws ApplicationException
	 */
	public void cancelOperation(AuthenticationObject auth) throws ApplicationException {
		logger.text(Level.DEBUG_MIN, CLASS_NAME, "cancelOperation()", "Cancelling Process ID: "
				+ (migrationPlan == null ? "none" : String.valueOf(migrationPlan.getProcessInfo().getProcessID())));
		try {
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(auth);
			// Check to see if the user who created this request is a system admin.
			if (isSystemAdmin(userDN)) {
				if (migrationPlan == null) {
					throw new ApplicationException("No MigrationPlan instance has been created. ");
				}
				// Cancellation applies only from SUBMITTED, PROCESSING or CONFLICTS_DETECTED; a
				// plan in any other status is left as it is and no error is raised.
				if (getStatus().equals(MigrationManagerBean.SUBMITTED)) {
					migrationPlan.updateProcessStatus(auth, CANCELLED);
				} else if (getStatus().equals(MigrationManagerBean.PROCESSING)) {
					migrationPlan.updateProcessStatus(auth, CANCELLED);
				} else if (getStatus().equals(MigrationManagerBean.CONFLICTS_DETECTED)) {
					migrationPlan.updateProcessStatus(auth, CANCELLED);
				}
			} else {

				throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}
		} catch (RuntimeException e) {
			logger.exception(Level.DEBUG_MIN, this, "cancelOperation", e, e.getMessage());
			throw e;
		}
	}

	/**
	 * Returns the import statuses of all service types.
	 */
	public Collection<ServiceProfileLoadStatus> getAllServiceTypesImportStatus(AuthenticationObject signedToken) throws ApplicationException {
		// check authentication.
		PlatformSigner signer = new PlatformSigner();
		// Only the token signature is verified; there is no system-admin check, and the returned
		// name is not used.
		signer.verify(signedToken);

		ServiceProfileLoaderStatusDAO statusDAO = new ServiceProfileLoaderStatusDAO();

		Collection<ServiceProfileLoadStatus> importStatuses = new ArrayList<ServiceProfileLoadStatus>();
		// A DAO failure is logged and the empty list is returned instead of an exception.
		try { // only get service types import statuses
			importStatuses = statusDAO.getAllWithType(ServiceProfileLoadStatus.IMPORT_STATUS_TYPE_SERVICE);
		} catch (StatusDAOException e) {
			logger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllServiceTypesImportStatus", e, "Failed to load models: " + e.getMessage());
		}
		return importStatuses;
	}

	/**
	 * Remove an import status for a service.
	 * 
	 * @param status
	 *            - the import status to be removed.
	 */
	public void removeServiceTypeImportStatus(AuthenticationObject signedToken, ServiceProfileLoadStatus status) throws ApplicationException {
		// check authentication.
		PlatformSigner signer = new PlatformSigner();
		signer.verify(signedToken);
		ServiceProfileLoaderStatusDAO statusDAO = new ServiceProfileLoaderStatusDAO();

		try {
			// The status record is identified only by its creation time.
			statusDAO.remove(status.getCreationTime());
		} catch (StatusDAOException e) {
			logger.exception(Level.DEBUG_MIN, CLASS_NAME, "removeServiceTypeImportStatus", e, "Failed to remove model from database: "
					+ e.getMessage());
			throw new ApplicationException(e.getMessage(), e);
		}

	}

	/**
	 * @param signedToken
	 *            - the authentication token
	 * @param status
	 *            - the status to be updated
	 */
	public void saveServiceTypeImportStatus(AuthenticationObject signedToken, ServiceProfileLoadStatus status) throws ApplicationException {
		// check authentication.
		PlatformSigner signer = new PlatformSigner();
		signer.verify(signedToken);

		ServiceProfileLoaderStatusDAO statusDAO = new ServiceProfileLoaderStatusDAO();

		try {
			// Writes the profile name, status and type for the record identified by the creation
			// time; DAO failures are logged and rethrown as ApplicationException.
			statusDAO.update(status.getProfileName(), status.getStatus(), status.getType(), status.getCreationTime());
		} catch (StatusDAOException e) {
			logger.exception(Level.DEBUG_MIN, CLASS_NAME, "saveServiceTypeImportStatus", e, "Failed to save model: " + e.getMessage());
			throw new ApplicationException(e.getMessage(), e);
		}
	}

	/**
     * @param auth
     * @param serviceId
     * @throws RemoteException
     */
	protected void cleanUpStore(AuthenticationObject auth, long serviceId) throws RemoteException {
		// Every exception, including a failed verification, is logged and not rethrown, and a
		// non-admin caller silently gets no effect.
		try {
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(auth);
			// Check to see if the user who created this request is a system admin. 
			if (isSystemAdmin(userDN)) {

				// Removes all entries of the XML store opened for this service ID.
				XMLStore store = new XMLStore(serviceId);

				store.removeAll();
			}
		} catch (Exception e) {
			logger.exception(Level.DEBUG_MIN, this, "cleanUpStore", e, e.getMessage());
		}
	}

	private boolean isSystemAdmin(DistinguishedName userDN) throws ApplicationException {
		final String thisMethod = "isSystemAdmin";
		boolean isSystemAdmin = false;
		try {
			SystemUserSearch systemUserSearch = new SystemUserSearch();
			// Looks up the system user entry for the DN; a communication, integrity or not-found
			// error is logged and turned into an ApplicationException whose message ID and tokens
			// come from StandardExceptionParameters.
			SystemUserEntity systemUserEntity = systemUserSearch.lookup(userDN);
			isSystemAdmin = systemUserEntity.isSystemAdmin();
		} catch (ModelCommunicationException e) {
			logger.exception(Level.DEBUG_MIN, this, thisMethod, e, e.getMessage());
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ModelIntegrityException e) {
			logger.exception(Level.DEBUG_MIN, this, thisMethod, e, e.getMessage());
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ObjectNotFoundException e) {
			logger.exception(Level.DEBUG_MIN, this, thisMethod, e, e.getMessage());
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
		}

		return isSystemAdmin;
	}

	public void test() throws ApplicationException {
	}

	/**
	 * This method is called when an exception occurs while submitting an operation. This utility method will set the process state to
	 * "ABORTED" as well as log the exception and correctly populate a new ApplicationException.
	 * 
	 * @param auth
	 * @param e
	 * @param methodName
	 * @throws ApplicationException
	 */
	private void handleException(AuthenticationObject auth, Exception e, String methodName) throws ApplicationException {
		// Reached only from submitOperation's catch blocks, after the plan is set. The method
		// always throws, so its caller never continues past the call.
		migrationPlan.updateProcessStatus(auth, ABORTED);
		logger.exception(Level.DEBUG_MIN, this, methodName, e, e.getMessage());
		StandardExceptionParameters sep = new StandardExceptionParameters(e);
		throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
	}

}

package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.auditing.eventmodel.LifecycleRuleEventInfo;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.orchestration.AbstractOrchestrationContext;
import com.ibm.itim.orchestration.ApplicationOrchestrationContext;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.orchestration.workflow.WorkflowOrchestrationContext;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.PartitionException;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.partition.PartitionRetryException;
import com.ibm.itim.workflowextensions.UserAccessAccount;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

/**
 * Handles one partition of entities for a lifecycle rule. Entities that already have a run of the
 * rule in progress are skipped. The rule's operation is started for the rest, and one in-progress
 * row is recorded per started operation in a single batch.
 */
public class LifecycleRulePartitionDataHandler implements IPartitionDataHandler {
	private static final long serialVersionUID = 2746144772441113705L;
	/**
	 * Trace log if enabled
	 */
	private static PDLogger TRC = JLogUtil
			.getTraceLogger(LifecycleRulePartitionDataHandler.class);
	/**
	 * The SystemerrorLog.
	 */
	private static final SystemLog SYSLOG = SystemLog.getInstance();
	private LifecycleRule rule = null;
	private DistinguishedName tenantDN = null;
	private DistinguishedName requesterDN = null;
	private String requesterName = null;
	private DistinguishedName requesterPersonDN = null;
	private String requesterPersonName = null;
	private long activityID = 0;
	private long processID = 0;

	private static final boolean isBackground = true;
	
	private static final String DN_PREFIX = "erglobalid=";
	private static final int DN_PREFIX_LENGTH = DN_PREFIX.length();

	public LifecycleRulePartitionDataHandler(LifecycleRule rule,
			DistinguishedName tenantDN, DistinguishedName userDN,
			long activityID, long processID) {
		this.rule = rule;
		this.tenantDN = tenantDN;
		this.requesterDN = userDN;
		this.activityID = activityID;
		this.processID = processID;

		// Requester names are only filled in for audit records. If the lookup fails with a
		// communication, integrity or not-found error, the handler is still built and the names
		// stay null.
		if (requesterDN != null) {
			try {
				// Perform system user lookup in order to set system user
				// and owner names.
				SystemUserSearch systemUserSearch = new SystemUserSearch();
				SystemUserEntity systemUserEntity = systemUserSearch
						.lookup(requesterDN);

				SystemUser systemUser = (SystemUser) systemUserEntity
						.getDirectoryObject();

				requesterName = systemUser.getName();

				PersonEntity personEntity = systemUserEntity
						.getOwner();

				Person person = (Person) personEntity.getDirectoryObject();
				requesterPersonDN = person.getDistinguishedName();
				requesterPersonName = person.getName();

			} catch (ModelCommunicationException e) {
				// ignored; requester names stay unset
			} catch (ModelIntegrityException e) {
				// ignored; requester names stay unset
			} catch (ObjectNotFoundException e) {
				// ignored; requester names stay unset
			}
		}
	}

	/**
	 * Allow partitioning to continue.
	 * 
	 * @see com.ibm.itim.partition.IPartitionDataHandler#shouldPartitioningContinue()
	 */
	@Override
	public boolean shouldPartitioningContinue() throws PartitionException {
		return true;
	}

	/**
	 * This handler needs to store the operation handles of all entities
	 * processed by the rule.
	 * 
	 * @see com.ibm.itim.partition.IPartitionDataHandler#handlePartition(java.util.Collection)
	 */
	@Override
	public void handlePartition(Collection data) throws PartitionException {
		if (TRC.isLoggable(Level.DEBUG_MID)) {
			TRC.text(Level.DEBUG_MID, this, "[handlePartition]",
					"LC Rule handling partition, partition size = "
							+ data.size());
		}

		try {
			// prepare to insert all entities at once
			List<LifecycleRuleInProgressRecord> recordList = new ArrayList<LifecycleRuleInProgressRecord>();

			LifecycleRuleStore store = getLifecycleRuleStore();

			// for each object containing or related to a specific entity
			Iterator it = data.iterator();
			while (it.hasNext()) {
				Object next = it.next();

				// Retrieve a unique identifier for the entity
				// For DirectoryObjectEntity, use the DN.
				// For UserAccessAccount, use the entitlement id generated
				// from the erGuid of account and access.
				String entityID = null;
				// Each element must be a UserAccessAccount or a DirectoryObjectEntity; any other
				// type fails the cast below with a ClassCastException.
				if (next instanceof UserAccessAccount) {
					entityID = getUserAccessAccountId((UserAccessAccount) next);
				} else {
					entityID = ((DirectoryObjectEntity) next)
							.getDistinguishedName().getAsString();
				}

				// Check whether an in progress operation exists for the rule &
				// entity
				int inProgressCount = store.countRulesInProgress(rule.getID(),
						entityID);

				// A row for the same rule id and entity id means an earlier run has not finished.
				// Starting again would run the rule twice on one entity.
				if (inProgressCount > 0) {
					if (TRC.isLoggable(Level.DEBUG_MID)) {
						TRC.text(Level.DEBUG_MID, this, "[handlePartition]",
								"Previous execution of LC Rule "
										+ rule.getName()
										+ " still in progress for entity (erguid = "
										+ entityID + ")");
					}
					// skip to next entity
					continue;
				}

				if (TRC.isLoggable(Level.DEBUG_MID)) {
					TRC.text(Level.DEBUG_MID, this, "[handlePartition]",
							"LC Rule "
									+ rule.getName()
									+ " not already in progress for entity (erguid = "
									+ entityID
									+ ").  Proceed with orchestration of Lifecycle Operation.");
				}

				// invoke common method to start process for an entity
				// non-null operation handle only when process starts
				OperationHandle handle = startWorkflow(next);

				// A null handle means nothing was started, so no row is written and nothing is
				// audited for this entity.
				if (handle != null) {
					// Operation started successfully
					// create & store an LCRuleInProgress object for the
					// operation
					LifecycleRuleInProgressRecord record = new LifecycleRuleInProgressRecord(
							tenantDN, rule.getID(), rule.getOperation());
					long workflowProcessID = handle.getHandle();
					record.setOperationHandle(workflowProcessID);
					record.setEntityId(entityID);

					recordList.add(record);

					// Only launch-as-root runs are audited here.
					if (rule.isLaunchAsRoot()) {
						auditLifecycleRuleRun(workflowProcessID);
					}
				}
			}

			// Rows are written once, after the whole loop. An exception partway through skips this
			// insert, so operations already started in this partition get no row. The size check
			// avoids a database call for an empty batch.
			if (recordList.size() > 0) {
				// bulk insert the in progress records into DB
				// so as to minimize # of DB operations
				store.insertRulesInProgress(recordList);
			}

			if (TRC.isLoggable(Level.DEBUG_MID)) {
				TRC.text(Level.DEBUG_MID, this, "[handlePartition]",
						"Number of entities inserted: " + recordList.size());
			}
		} catch (SQLException e) {
			SYSLOG.logError(this, "[handlePartition]",
					"com.ibm.itim.orchestration.lifecycle.LCR_DB_PROBLEM");
			TRC.exception(
					Level.DEBUG_MIN,
					this,
					"[handlePartition] SQLException, SQLState: "
							+ e.getSQLState() + " ErrorCode: "
							+ e.getErrorCode(), e);

			// SQL errors are reported as PartitionRetryException. Naming and orchestration errors
			// are reported as LifecycleRulePartitionException.
			throw new PartitionRetryException(
					"com.ibm.itim.orchestration.lifecycle.LCR_DB_PROBLEM",
					null, e);
		} catch (NamingException e) {
			SYSLOG.logError(this, "[handlePartition]",
					"com.ibm.itim.orchestration.lifecycle.LCR_DB_PROBLEM");
			TRC.exception(Level.DEBUG_MIN, this, "[handlePartition]", e);

			throw new LifecycleRulePartitionException(
					"com.ibm.itim.orchestration.lifecycle.LCR_DB_PROBLEM", null, e);
		} catch (OrchestrationException e) {
			SYSLOG.logError(this, "[handlePartition]",
					"com.ibm.itim.orchestration.lifecycle.LCR_ORCHESTRATION_PROBLEM");
			TRC.exception(Level.DEBUG_MIN, this, "[handlePartition]", e);

			throw new LifecycleRulePartitionException(
					"com.ibm.itim.orchestration.lifecycle.LCR_ORCHESTRATION_PROBLEM", null, e);
		}
	}

	/**
	 * Returns an instance of the store.
	 * 
	 * @return LifecycleRuleStore
	 */
	protected LifecycleRuleStore getLifecycleRuleStore() {
		// A new store is created on every call; subclasses can override this to supply a different
		// store.
		return new LifecycleRuleStore();
	}

	/**
	 * Common method that launches the start of a workflow for an individual
	 * entity.  The launch type depends on whether it is a recertification-based
	 * Lifecycle Rule.
	 * 
	 * @param entity Entity object for which the workflow is being run.
	 * 
	 * @return OperationHandle Will be null if the operation was unable to be orchestrated.
	 * 
	 * @throws OrchestrationException
	 * @throws LifecycleRulePartitionException
	 */
	protected OperationHandle startWorkflow(Object entity)
			throws OrchestrationException, LifecycleRulePartitionException {

		AbstractOrchestrationContext ctx = null;

		LifecycleRuleCallback lcrCallback = new LifecycleRuleCallback();
		
		// A rule counts as recertification only when its object profile operation DN is non-null
		// and non-empty.
		boolean isRecertificationLCR = (rule.getObjProfileOperationDN() != null
				&& rule.getObjProfileOperationDN().length() > 0) ? true
				: false;

		if (TRC.isLoggable(Level.DEBUG_MAX) && isRecertificationLCR) {
			TRC.text(Level.DEBUG_MAX, this, "startWorkflow",
					"This LC Rule is for a recertification policy.");
		}

		// Launch-as-root with no requester runs in an application context for the tenant.
		// Launch-as-root with a requester runs as that requester. Otherwise the run is tied to the
		// calling process and activity and runs in the background.
		if (rule.isLaunchAsRoot() && requesterDN == null) {
			ctx = new ApplicationOrchestrationContext(tenantDN, lcrCallback);
		} else if (rule.isLaunchAsRoot() && requesterDN != null) {
			ctx = new UserOrchestrationContext(requesterDN, lcrCallback);
		} else {
			ctx = new WorkflowOrchestrationContext(processID, activityID,
					isBackground, lcrCallback);
		}

		OperationHandle handle = null;

		if (!isRecertificationLCR) {
			// This path needs the entity to be a DirectoryObjectEntity, and it passes the
			// operation no input parameters.
			Orchestrator orchestrator = new Orchestrator(
					(DirectoryObjectEntity) entity);
			Object[] inputParams = new Object[0];
			handle = orchestrator.executeOperation(rule.getOperation(),
					inputParams, ctx);
		} else {
			LifecycleRuleRecertificationHelper helper = new LifecycleRuleRecertificationHelper(
					tenantDN, rule);
			handle = helper.executeRecertificationOperation(ctx, entity);
		}

		return handle;
	}

	/**
	 * @see com.ibm.itim.partition.IPartitionDataHandler#partitioningCompleted()
	 */
	@Override
	public void partitioningCompleted() throws PartitionFailureException {
	}

	/**
	 * @see com.ibm.itim.partition.IPartitionDataHandler#partitioningFailed(com.ibm.itim.exception.ITIMException)
	 */
	@Override
	public void partitioningFailed(ITIMException e)
			throws PartitionFailureException {
	}

	/**
	 * @see com.ibm.itim.partition.IPartitionDataHandler#partitioningStarted()
	 */
	@Override
	public void partitioningStarted() throws PartitionFailureException {
	}

	/**
	 * @see com.ibm.itim.partition.IPartitionDataHandler#partitioningStopped()
	 */
	@Override
	public void partitioningStopped() throws PartitionFailureException {
	}

	/**
	 * Forms a string representation of a unique entitlement using its account
	 * and access ids.
	 * 
	 * @param userAccessAccount
	 * 
	 * @return the combined account and access identifier
	 */
	private static final String getUserAccessAccountId(
			UserAccessAccount userAccessAccount) {
		// Example: an account whose erglobalid attribute is "111", with access id
		// "erglobalid=222,ou=x", gives "111erglobalid=222". The account part is unprefixed, the
		// access part keeps its prefix, and there is no separator between them.
		StringBuilder id = new StringBuilder(250);

		// retrieve account identifier from erglobalid attribute
		AttributeValue guid = userAccessAccount
				.getAttribute("erglobalid");
		if (guid != null) {
			id.append(guid.getValueString());
		}

		// if attribute value not found, retrieve from DN
		if (id.length() == 0) {
			String accountDnString = userAccessAccount.getDistinguishedName()
					.getAsString();

			int prefixIndex = accountDnString.indexOf(DN_PREFIX);
			int commaIndex = accountDnString.indexOf(',', prefixIndex);

			// The DN must start with the prefix and have a non-empty value before its first comma.
			// "erglobalid=111,ou=x" gives "111", while "erglobalid=,ou=x" adds nothing.
			if (prefixIndex == 0 && commaIndex != -1
					&& DN_PREFIX_LENGTH < commaIndex) {
				id.append(accountDnString.substring(DN_PREFIX_LENGTH,
						commaIndex));
			}
		}

		// append the access entitlement DN up to its first comma
		String accessEntitlementDn = userAccessAccount.getAccessEntitlement()
				.getAccessId();
		int prefixIndex = accessEntitlementDn.indexOf(DN_PREFIX);
		int commaIndex = accessEntitlementDn.indexOf(',', prefixIndex);

		// An access id with no comma adds nothing, so the result can be empty or hold the account
		// part alone.
		if (commaIndex != -1) {
			id.append(accessEntitlementDn.substring(0, commaIndex));
		}

		return id.toString();
	}

	/**
	 * Auditing only happens when the LifecycleRule Run event is configured as auditable. Audit
	 * failures are swallowed so they never stop the partition.
	 */
	private void auditLifecycleRuleRun(long workflowProcessID) {
		// Audit this event if it is indicated to be audited
		if (AuditLog.isEventAuditable("LifecycleRule", "Run")) {
			LifecycleRuleEventInfo lifecycleRuleEventInfo = new LifecycleRuleEventInfo();
			lifecycleRuleEventInfo.runLifecycleRuleEventInfo(requesterDN, requesterName,
					requesterPersonDN, requesterPersonName, workflowProcessID);
			AuditLog auditLog = AuditLog.getInstance();
			try {
				auditLog.auditEvent( lifecycleRuleEventInfo );
			} catch ( AuditingException ae ) {
				// auditing failures are ignored
			}
		}
	}

}

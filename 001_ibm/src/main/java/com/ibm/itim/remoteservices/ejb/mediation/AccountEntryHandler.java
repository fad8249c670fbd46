/*
 * Drives account reconciliation for a service from three entry points: a run by query, a run over
 * entries the caller supplies, and a single entry. The two full runs take the service's lock by
 * its DN and release it in a finally. Both then share one private reconcile that keeps only
 * entries of the profile's account class, feeds them to an AccountEntryProcessor, enforces the
 * accounts it marked, and replaces the stored report rows. runScheduledReconciliations polls the
 * services' stored schedules and keeps each unit's next due time in a static map between calls.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.scheduling.RecurringTimeSchedule;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.SearchCriteria;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reconciles a service: asks the service's provider (the SERVICE_PROVIDER_FACTORY of its type,
 * told the type's and the service's settings) for its entries by the query, and hands each entry
 * of the type's account class to the entry processor (AccountEntryProcessor), then tells it that
 * the entries are done. A service is reconciled once at a time (its ServiceLock marks it).
 */
public class AccountEntryHandler {
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccountEntryHandler.class);
	private static final String CLASS_NAME = AccountEntryHandler.class.getName();
	/**
	 * Property read from the merged provider settings; its value is loaded with Class.forName and
	 * built through its no-argument constructor, and a missing property or class ends up wrapped
	 * in a RemoteServicesException.
	 */
	private static final String PROVIDER_FACTORY = "com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY";
	/**
	 * Message keys for RemoteServicesException: IN_PROGRESS carries the service DN as token when
	 * the lock is held, SEARCH_FAILED the provider's reason message.
	 */
	private static final String IN_PROGRESS = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.RECON_IN_PROGRESS";
	private static final String SEARCH_FAILED = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.SEARCH_FAILED";

	/**
	 * Next due time per schedule key, which is the service DN plus the stored property text, with
	 * an index for listed units. Keys outlive each call, so a unit is first armed and fires once
	 * the clock reaches its time; an edited property text makes a new key that starts unarmed.
	 */
	private static final java.util.Map<String, java.util.Date> NEXT_RUNS = new java.util.HashMap<String, java.util.Date>();

	/** Takes in the entries a reconciliation returns. */
	public interface EntryProcessor {
		/**
		 * Called once for each entry of the account class; a RemoteServicesException thrown here
		 * is counted as failed and the run goes on.
		 */
		void process(SearchResult searchResult, ReconciliationStatistics stats) throws RemoteServicesException;

		/**
		 * Called once after the last entry, and only when the search succeeded and iteration
		 * finished without an exception escaping.
		 */
		void done(ReconciliationStatistics stats) throws RemoteServicesException;
	}

	/** The counts of a reconciliation. */
	public static class ReconciliationStatistics {
		/**
		 * failed is incremented by reconcile when process throws; excluded and the atomic counters
		 * are not changed in this class.
		 */
		public int excluded;
		public int failed;
		public final AtomicInteger totalAccounts = new AtomicInteger();
		public final AtomicInteger orphansAdded = new AtomicInteger();
		public final AtomicInteger orphansAdopted = new AtomicInteger();
		public final AtomicInteger existingDeleted = new AtomicInteger();
		public final AtomicInteger accountsUnchanged = new AtomicInteger();
		public final AtomicInteger accountsUpdatedComplianceUnknown = new AtomicInteger();
		public final AtomicInteger accountsUpdatedCompliant = new AtomicInteger();
		public final AtomicInteger accountsUpdatedUnauthorized = new AtomicInteger();
		public final AtomicInteger accountsUpdatedConstraintViolation = new AtomicInteger();

		public String toString() {
			return "total=" + totalAccounts + " orphansAdded=" + orphansAdded + " orphansAdopted=" + orphansAdopted
					+ " deleted=" + existingDeleted + " unchanged=" + accountsUnchanged + " excluded=" + excluded
					+ " failed=" + failed + " compliant=" + accountsUpdatedCompliant + " disallowed="
					+ accountsUpdatedUnauthorized + " nonCompliant=" + accountsUpdatedConstraintViolation;
		}
	}

	/** The provider of the service: its type's factory, told the type's and the service's settings. */
	public static ServiceProvider getServiceProvider(ServiceEntity serviceEntity) throws RemoteServicesException {
		Service service = (Service) serviceEntity.getDirectoryObject();
		try {
			// The profile is looked up by name with a null tenant DN.
			ServiceProfile profile = (ServiceProfile) ProfileLocator.getProfileByName(null, service.getServiceProfileName());
			Properties props = new Properties();
			// Later writes win. Profile properties come first, then each non-empty service
			// attribute, then each erproperties line; e.g. profile timeout=30 and an erproperties
			// line "timeout=60" leave 60.
			props.putAll(profile.getProperties());
			for (AttributeValue av : service.getAttributes().values()) {
				if (!av.isValueEmpty()) {
					props.setProperty(av.getName(), av.getString());
				}
			}
			// the service's settings ("name=value" values of its erproperties)
			AttributeValue settings = service.getAttribute("erproperties");
			for (Object v : settings == null ? java.util.Collections.emptyList() : settings.getValues()) {
				// Split at the first '=' only, so "url=a=b" gives key url and value "a=b"; a line
				// with no '=' becomes a key with an empty value.
				String[] nv = String.valueOf(v).split("=", 2);
				props.setProperty(nv[0], nv.length > 1 ? nv[1] : "");
			}
			ServiceProviderFactory factory = (ServiceProviderFactory) Class.forName(props.getProperty(PROVIDER_FACTORY))
					.getDeclaredConstructor().newInstance();
			return factory.getServiceProvider(new ServiceProviderInformation(profile.getName(), props, false));
		} catch (RemoteServicesException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteServicesException(e.getMessage(), e);
		}
	}

	/**
	 * Reconciles the service's accounts by the query (all when null): the entries are taken in
	 * through an AccountEntryProcessor; what it did is in the report.
	 */
	public static ServiceProviderReconciliationReport reconcile(ServiceEntity serviceEntity, ReconciliationQuery query)
			throws RemoteServicesException {
		ServiceLockDAO locks = new ServiceLockDAO();
		String providerId = serviceEntity.getDistinguishedName().getAsString();
		// The lock is keyed by the service DN. When it is already held, this call fails with
		// IN_PROGRESS and touches nothing; the finally releases the lock only after it was taken,
		// even when the run throws.
		if (!locks.startReconciliation(providerId)) {
			throw new RemoteServicesException(IN_PROGRESS, new Object[] { providerId });
		}
		try {
			return reconcile(serviceEntity, query, null, new ServiceProviderReconciliationReport());
		} finally {
			locks.endReconciliation(providerId);
		}
	}

	/** Reconciles the service's accounts with the entries given (a manual service's file), as its provider's would be. */
	public static ServiceProviderReconciliationReport reconcile(ServiceEntity serviceEntity, SearchResults entries)
			throws RemoteServicesException {
		ServiceLockDAO locks = new ServiceLockDAO();
		String providerId = serviceEntity.getDistinguishedName().getAsString();
		if (!locks.startReconciliation(providerId)) {
			throw new RemoteServicesException(IN_PROGRESS, new Object[] { providerId });
		}
		try {
			// Same locking as the query form. A null query with the given entries makes the
			// private reconcile skip the provider search.
			return reconcile(serviceEntity, null, entries, new ServiceProviderReconciliationReport());
		} finally {
			locks.endReconciliation(providerId);
		}
	}

	private static ServiceProviderReconciliationReport reconcile(ServiceEntity serviceEntity, ReconciliationQuery query,
			SearchResults entries, ServiceProviderReconciliationReport report) throws RemoteServicesException {
		// One request id for this run, passed to both the processor and the provider search.
		String requestID = "recon-" + System.currentTimeMillis();
		DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority()
				.getTenantDN(serviceEntity.getDistinguishedName());
		try {
			AccountEntryProcessor processor = new AccountEntryProcessor(serviceEntity,
					serviceEntity.getOrganization().getDistinguishedName(), tenantDN, true, query, report, requestID);
			String accountClass = ((ServiceProfile) serviceEntity.getProfile()).getAccountClass();
			// Caller-supplied entries take precedence. Otherwise the provider is searched with the
			// query's filter and attributes, or null for both when there is no query.
			SearchResults results = entries != null ? entries : getServiceProvider(serviceEntity).search(new SearchCriteria(null,
					query == null ? null : query.getFilter(), query == null ? null : query.getAttributes()), requestID);
			ReconciliationStatistics stats = new ReconciliationStatistics();
			try {
				// A failed search status aborts before any entry is processed. The finally still
				// closes the results, and done, enforcement and storing are skipped.
				if (!results.getRequestStatus().succeeded()) {
					throw new RemoteServicesException(SEARCH_FAILED, new Object[] { results.getRequestStatus().getReasonMessage() });
				}
				while (results.hasNext()) {
					SearchResult entry = results.next();
					// Entries whose object classes lack the profile's account class (compared
					// case-insensitively) are skipped without being counted.
					if (!com.ibm.itim.dataservices.ldap.LdapUtil.containsIgnoreCase(entry.getObjectClasses(), accountClass)) {
						continue;
					}
					try {
						// Only a RemoteServicesException is absorbed: it is counted and logged
						// with the entry DN, and other exception types propagate out of the run.
						processor.process(entry, stats);
					} catch (RemoteServicesException e) {
						stats.failed++;
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "reconcile", e, entry.getDN());
					}
				}
			} finally {
				results.close();
			}
			// done runs after every entry and before the processor's account lists are read for
			// enforcement. The report is stored last, so a failure while enforcing leaves the
			// previously stored rows in place.
			processor.done(stats);
			enforce(serviceEntity, processor.getDisallowedAccounts(), true);
			enforce(serviceEntity, processor.getNonCompliantAccounts(), false);
			store(serviceEntity, report);
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "reconcile", serviceEntity.getDistinguishedName() + ": " + stats + " " + report.getProcessedEntries());
			return report;
		} catch (ModelException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/** Keeps the report's lines as the service's last reconciliation (table RECONCILIATION_ENTRY, the Reconciliation Report's). */
	private static void store(ServiceEntity serviceEntity, ServiceProviderReconciliationReport report) throws RemoteServicesException {
		// Rows are keyed by the service's name, not its DN.
		String name = serviceEntity.getDirectoryObject().getName();
		try (java.sql.Connection c = com.ibm.itim.util.DBConnectionManager.getConnection()) {
			// Delete, then insert, on one connection: the previous run's rows for this service are
			// replaced rather than added to.
			try (java.sql.PreparedStatement ps = c.prepareStatement("DELETE FROM " + com.ibm.itim.util.DBConnectionManager.DBOWNER
					+ ".RECONCILIATION_ENTRY WHERE SERVICE_NAME = ?")) {
				ps.setString(1, name);
				ps.executeUpdate();
			}
			try (java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO " + com.ibm.itim.util.DBConnectionManager.DBOWNER
					+ ".RECONCILIATION_ENTRY (SERVICE_NAME, RECON_TIME, USER_ID, OWNER, ACTION, COMPLIANCE, REMARKS) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
				// One timestamp is shared by every row of this run.
				java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
				for (ReconciliationAccountEntry entry : report.getProcessedEntries()) {
					ps.setString(1, name);
					ps.setTimestamp(2, now);
					ps.setString(3, entry.getUserId());
					ps.setString(4, entry.getOwner());
					ps.setString(5, entry.getAction());
					ps.setString(6, entry.getCompliance());
					String remarks = entry.getRemarks();
					// Remarks over 4000 characters are cut to their first 4000; null is stored as
					// null.
					ps.setString(7, remarks == null || remarks.length() <= 4000 ? remarks : remarks.substring(0, 4000));
					ps.executeUpdate();
				}
			}
		} catch (java.sql.SQLException | javax.naming.NamingException e) {
			throw new RemoteServicesException(e.getMessage(), e);
		}
	}

	/**
	 * Acts on the accounts the reconciliation found disallowed (or non-compliant) as the service's
	 * non-compliance action says (ComplianceAlertOption; the report's SA and DA entries): 1 suspends
	 * them, 2 removes the disallowed ones and puts the mandatory values back on the others (PolicyEnforcementHandler),
	 * each a request to the service's provider as the console's are; 3 raises a compliance alert (ComplianceAlertOption.raise); 0 leaves them marked.
	 */
	private static void enforce(ServiceEntity serviceEntity, java.util.List<com.ibm.itim.policy.dynanalysis.EnforceableAccount> accounts,
			boolean disallowed) throws RemoteServicesException {
		// An empty list returns before the service's compliance setting is even read.
		if (accounts.isEmpty()) {
			return;
		}
		int action;
		try {
			// The setting is read with 0 as its default.
			action = com.ibm.itim.policy.dynanalysis.ComplianceAlertOption.getComplianceAlertSetting(
					(Service) serviceEntity.getDirectoryObject(), 0);
		} catch (ModelException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
		// Only action 1 maps to an operation; each account then gets its own asynchronous SUSPEND
		// request with a fresh global id.
		RequestRecord.Operation operation = action == 1 ? RequestRecord.Operation.SUSPEND : null;
		for (com.ibm.itim.policy.dynanalysis.EnforceableAccount account : accounts) {
			DistinguishedName dn = account.getAccount().getDistinguishedName();
			// Action 2 handles each account on its own. A disallowed one gets a deprovision, any
			// other a modify with its compliance's required changes, passed to the enforcement
			// handler as a one-element set.
			if (action == 2) {
				// corrected as the enforcement corrects (its values put back, a disallowed one removed; one exempt gets its action)
				com.ibm.itim.policy.dynanalysis.PersonAccountActions actions = new com.ibm.itim.policy.dynanalysis.PersonAccountActions();
				actions.getSingleAccountActions().add(new com.ibm.itim.policy.dynanalysis.AccountEnforcementAction(
						com.ibm.itim.policy.dynanalysis.StaticUtils.getAccountDescription(account.getAccount(), serviceEntity, null),
						disallowed ? new com.ibm.itim.policy.dynanalysis.DeprovisionAccount()
								: new com.ibm.itim.policy.dynanalysis.ModifyAccount(account.getCompliance().getRequiredChanges())));
				new com.ibm.itim.policy.dynanalysis.PolicyEnforcementHandler().handleActions(java.util.Collections.singleton(actions));
			} else if (operation != null) {
				new AsynchronousCommunicationsProcessor().submit(new RequestRecord(DITLayoutManager.getInstance().getLayout()
						.getNamingAuthority().createGlobalId(), serviceEntity.getDistinguishedName(), dn, operation, null));
			} else if (action == 3) {
				try {
					com.ibm.itim.policy.dynanalysis.ComplianceAlertOption.raise((Service) serviceEntity.getDirectoryObject(), dn,
							account.getCompliance() == null ? null : account.getCompliance().getRequiredChanges());
				} catch (com.ibm.itim.exception.ITIMException e) {
					throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
				}
			}
		}
	}

	/** Takes in one entry the service reports (the query's filter names it) as reconciliation would. */
	public static ServiceProviderReconciliationReport reconcileEntry(ServiceEntity serviceEntity, ReconciliationQuery query,
			SearchResult entry) throws RemoteServicesException {
		// Unlike the full runs, no service lock is taken, done is not called, nothing is enforced
		// or stored, and the statistics are thrown away; the report is the only output.
		ServiceProviderReconciliationReport report = new ServiceProviderReconciliationReport();
		try {
			new AccountEntryProcessor(serviceEntity, serviceEntity.getOrganization().getDistinguishedName(),
					DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(serviceEntity.getDistinguishedName()),
					true, query, report, "event-" + System.currentTimeMillis()).process(entry, new ReconciliationStatistics());
			return report;
		} catch (ModelException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Runs the reconciliations whose stored schedule is due at the time: the service's single
	 * schedule ("recon.schedule", a ReconciliationUnit, set on the Reconcile Accounts page) and
	 * each of its named reconciliations ("recon.units", a list, set on Setup Reconciliation). A
	 * unit's next run is reckoned when it is first seen, and again after each run. The pending
	 * request monitor calls it every minute.
	 */
	public static void runScheduledReconciliations(java.util.Date now) {
		// Subtree search from the tenant root (getTenantDN(null)) for service items that carry
		// either schedule property.
		SearchParameters params = new SearchParameters();
		params.setScope(SearchParameters.SUBTREE_SCOPE);
		try {
			SearchResultsIterator it = new DirectoryObjectSearch().fetch(DITLayoutManager.getInstance().getLayout()
					.getNamingAuthority().getTenantDN(null),
					"(&(objectclass=erServiceItem)(|(erproperties=recon.schedule=*)(erproperties=recon.units=*)))", params)
					.iterator();
			while (it.hasNext()) {
				DirectoryObjectEntity entry = (DirectoryObjectEntity) it.next();
				String dn = entry.getDistinguishedName().getAsString();
				java.util.Map<String, ReconciliationUnit> units = new java.util.LinkedHashMap<String, ReconciliationUnit>();
				// Each recon.schedule value gives one unit. A recon.units value parses to a
				// collection whose items get indexed keys, e.g. DN + " 0 " + text and DN + " 1 " +
				// text. A value that fails to parse is logged and skipped, and the other values
				// are still read.
				for (Object v : entry.getDirectoryObject().getAttribute("erproperties").getValues()) {
					String text = String.valueOf(v);
					try {
						if (text.startsWith("recon.schedule=")) {
							units.put(dn + " " + text, (ReconciliationUnit) ReconciliationUnit.parse(text.substring("recon.schedule=".length())));
						} else if (text.startsWith("recon.units=")) {
							int i = 0;
							for (Object u : (java.util.Collection) ReconciliationUnit.parse(text.substring("recon.units=".length()))) {
								units.put(dn + " " + (i++) + " " + text, (ReconciliationUnit) u);
							}
						}
					} catch (Exception ex) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "runScheduledReconciliations", ex, dn);
					}
				}
				for (java.util.Map.Entry<String, ReconciliationUnit> e : units.entrySet()) {
					ReconciliationUnit unit = e.getValue();
					RecurringTimeSchedule schedule = new RecurringTimeSchedule(unit.getMonth(), unit.getDayOfMonth(),
							unit.getDayOfWeek(), unit.getHour(), unit.getMinute());
					java.util.Date next = NEXT_RUNS.get(e.getKey());
					// On first sight a unit is only armed with its next time after now, so it
					// never runs on the call that first sees it.
					if (next == null) {
						NEXT_RUNS.put(e.getKey(), schedule.getNextTime(now));
					} else if (!now.before(next)) {
						NEXT_RUNS.put(e.getKey(), schedule.getNextTime(now));
						try {
							// Runs through the locking reconcile. Only the unit's first query is
							// used, and none gives a null query.
							reconcile(new ServiceSearch().lookup(entry.getDistinguishedName()), unit.getReconQueries() == null
									|| unit.getReconQueries().isEmpty() ? null : (ReconciliationQuery) unit.getReconQueries().iterator().next());
						} catch (Exception ex) {
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "runScheduledReconciliations", ex, dn);
						}
					}
				}
			}
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "runScheduledReconciliations", e);
		}
	}
}

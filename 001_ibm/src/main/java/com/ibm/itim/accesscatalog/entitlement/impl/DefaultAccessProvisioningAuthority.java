/*
 * Decides whether one requestee may request a service or group from the access catalog, and lists
 * a service's account attribute entitlements for that requestee. Each check first gets the
 * requestee's authorized roles, which are cached in the instance until setRequestee is called.
 * When staging is disabled, it writes temporary host-selection and JavaScript-parameter rows under
 * a transaction ID, queries a DAO with that ID and removes the rows in a finally block. When
 * staging is enabled, it updates AuthorizedAccessCatalogStaging instead and passes ID 0. Caught
 * failures are traced and rethrown as ProvisioningAuthorizationException through
 * traceAndThrowException.
 */
package com.ibm.itim.accesscatalog.entitlement.impl;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.entitlement.AccountAttributeEntitlement;
import com.ibm.itim.accesscatalog.entitlement.AccountAttributeEntitlements;
import com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority;
import com.ibm.itim.accesscatalog.entitlement.IAccountProvisioningAuthority;
import com.ibm.itim.accesscatalog.entitlement.ProvisioningAuthorizationException;
import com.ibm.itim.accesscatalog.entitlement.dao.AccountAttributeEntitlementDAO;
import com.ibm.itim.accesscatalog.entitlement.dao.GroupEntitlementDAO;
import com.ibm.itim.accesscatalog.entitlement.dao.HostSelectionPolicyDAO;
import com.ibm.itim.accesscatalog.entitlement.dao.JSParameterDAO;
import com.ibm.itim.accesscatalog.entitlement.dao.ServiceEntitlementDAO;
import com.ibm.itim.accesscatalog.staging.AuthAccessCatalogStagingHelper;
import com.ibm.itim.accesscatalog.staging.AuthorizedAccessCatalogStaging;
import com.ibm.itim.accesscatalog.utils.PersonRoleHelper;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

/**
 * Implements both the access check and the account attribute interfaces on the same requestee and
 * role cache, so every answer an instance gives is tied to its current requestee.
 */
public class DefaultAccessProvisioningAuthority implements
		IAccessProvisioningAuthority, IAccountProvisioningAuthority {

	private static final String CLASS_NAME = DefaultAccessProvisioningAuthority.class
			.getName();

	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(CLASS_NAME);

	/**
	 * Null when the no-argument constructor is used; prepareTmpData then writes no temporary data
	 * and returns transaction ID 0.
	 */
	private PersonEntity requestee = null;

	/**
	 * Filled on first use by getAuthorizedRoles() and reset when the requestee is set.
	 */
	private List<String> authorizedRoleIDs = null;

	/**
	 * The role cache starts null, so roles for this requestee are looked up lazily on the first
	 * check.
	 */
	public DefaultAccessProvisioningAuthority(PersonEntity requestee) {
		this.requestee = requestee;
	}

	/**
	 * Leaves the requestee null until setRequestee is called.
	 */
	public DefaultAccessProvisioningAuthority() {
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority#getRequestee()
	 */
	@Override
	public PersonEntity getRequestee() {
		return requestee;
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority#setRequestee(com.ibm.itim.dataservices.model.domain.PersonEntity)
	 */
	@Override
	public void setRequestee(PersonEntity requestee) {
		// The cached authorized roles are cleared here, so they are loaded again for the new
		// requestee.
		this.requestee = requestee;
		this.authorizedRoleIDs = null;
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority#isAuthorized(com.ibm.itim.accesscatalog.AccessCatalogItem)
	 */
	@Override
	public boolean isAuthorized(AccessCatalogItem access)
			throws ProvisioningAuthorizationException {

		String methodName = "isAuthorized";

		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Requestee: " + requestee.getDistinguishedName());
		}

		// Zero means no temporary rows were written; the finally block only cleans up when the ID
		// is positive, so the staging path never triggers cleanup.
		long transactionID = 0;

		try {
			// Read once per call; it chooses between writing temporary rows under a transaction
			// and updating the staging data.
			boolean isStaging = AuthAccessCatalogStagingHelper
					.isStagingEnabled();

			// Services need only host-selection entitlements, so both flags passed to
			// prepareForEvaluation are false; entity types other than service and group return
			// false without any data preparation.
			if (access.getEntityType().equals(
					AccessCatalogItem.AccessCatalogEntityTypes.SERVICE)) {
				if (!isStaging) {
					transactionID = prepareForEvaluation(false, false);
				} else {
					// No transaction is opened on this path, so the DAO receives transaction ID 0.
					AuthorizedAccessCatalogStaging staging = new AuthorizedAccessCatalogStaging();
					staging
							.update(requestee, getAuthorizedRoles(), false);
				}
				// The return value is computed before the finally block runs, so the temporary
				// rows are removed only after the DAO has read them.
				return new ServiceEntitlementDAO().isServiceAuthorized(
						requestee, getAuthorizedRoles(), access.getEntityDN(),
						transactionID);
			} else if (access.getEntityType().equals(
					AccessCatalogItem.AccessCatalogEntityTypes.GROUP)) {
				if (!isStaging) {
					// Group authorization also needs JavaScript parameters, including non-group
					// attributes, so both flags are true.
					transactionID = prepareForEvaluation(true, true);
				} else {
					AuthorizedAccessCatalogStaging staging = new AuthorizedAccessCatalogStaging();
					staging
							.update(requestee, getAuthorizedRoles(), false);
				}
				// Uses getRequestee() rather than the field, so a subclass override of
				// getRequestee takes effect on this path only.
				return new GroupEntitlementDAO().isGroupAuthorized(
						getRequestee(), getAuthorizedRoles(), access,
						transactionID);
			} else
				return false;

		} catch (ObjectNotFoundException e) {
			// traceAndThrowException always throws, so each catch ends the method with a
			// ProvisioningAuthorizationException that carries its own message.
			traceAndThrowException(methodName,
					"Failed to read data from directory", e);
		} catch (RoleAnalysisException e) {
			traceAndThrowException(methodName,
					"Failed to evaluate role hierarchy", e);
		} catch (DataModelCommunicationException e) {
			traceAndThrowException(methodName, "Failed to connect to database",
					e);
		} catch (ModelCommunicationException e) {
			traceAndThrowException(methodName,
					"Failed to connect to directory server", e);
		} catch (ITIMException e) {
			traceAndThrowException(methodName,
					"Failed when calling staging API", e);
		} finally {
			// Runs even when the check throws; if the cleanup itself throws, that exception
			// replaces the check's result or earlier exception.
			if (transactionID > 0) {
				postEvaluationCleanup(transactionID);
			}
		}
		// No path reaches this line: every branch of the try returns and every catch rethrows.
		return false;
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority#isAuthorized(com.ibm.itim.dataservices.model.DistinguishedName)
	 */
	@Override
	public boolean isAuthorized(DistinguishedName serviceDN)
			throws ProvisioningAuthorizationException {

		// Service-only variant that takes the DN directly and follows the same staging or
		// temporary-data split as the service branch above.
		String methodName = "isAuthorized";
		
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "Requestee: " + requestee.getDistinguishedName());
		}

		long transactionID = 0;

		try {
			// Non-staging path: only host-selection rows are generated, because both flags are
			// false.
			if (!AuthAccessCatalogStagingHelper.isStagingEnabled()) {
				transactionID = prepareForEvaluation(false, false);
			} else {
				AuthorizedAccessCatalogStaging staging = new AuthorizedAccessCatalogStaging();
				staging.update(requestee, getAuthorizedRoles(),
						false);
			}

			// If the role lookup throws here, the finally block still removes any rows already
			// written under transactionID.
			return new ServiceEntitlementDAO().isServiceAuthorized(requestee,
					getAuthorizedRoles(), serviceDN, transactionID);
		} catch (ObjectNotFoundException e) {
			traceAndThrowException(methodName,
					"Failed to read data from directory", e);
		} catch (RoleAnalysisException e) {
			traceAndThrowException(methodName,
					"Failed to evaluate role hierarchy", e);
		} catch (DataModelCommunicationException e) {
			traceAndThrowException(methodName, "Failed to connect to database",
					e);
		} catch (ModelCommunicationException e) {
			traceAndThrowException(methodName,
					"Failed to connect to directory server", e);
		} catch (ITIMException e) {
			traceAndThrowException(methodName,
					"Failed when calling staging API", e);
		} finally {
			if (transactionID > 0) {
				postEvaluationCleanup(transactionID);
			}
		}
		return false;
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority#prepareForEvaluation(boolean, boolean)
	 */
	@Override
	public long prepareForEvaluation(boolean includeAttributes,
			boolean includeNonGroupAttributes)
			throws ProvisioningAuthorizationException {
		// Every catch below throws, so the value returned is always the one produced by
		// prepareTmpData.
		long transID = 0;
		try {
			// Wraps the overridable prepareTmpData so that its many checked exceptions reach
			// callers as a single ProvisioningAuthorizationException type.
			transID = prepareTmpData(includeAttributes,
					includeNonGroupAttributes);
		} catch (SQLException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to retrieve data from database", e);
		} catch (IOException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to read configuration file", e);
		} catch (NamingException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to read data from directory", e);
		} catch (ObjectNotFoundException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to read data from directory", e);
		} catch (ScriptException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to evaluate JavaScript", e);
		} catch (PolicyAuthorityException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to evaluate provisioning policy", e);
		} catch (RoleAnalysisException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to evaluate role hierarchy", e);
		} catch (DataModelCommunicationException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to connect to database", e);
		} catch (ModelCommunicationException e) {
			traceAndThrowException("prepareForEvalluation",
					"Failed to connect to directory server", e);
		}

		return transID;
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority#postEvaluationCleanup(long)
	 */
	@Override
	public void postEvaluationCleanup(long transID)
			throws ProvisioningAuthorizationException {
		try {
			// Cleanup failures surface to the caller; when this is called from a finally block,
			// they override the caller's result.
			cleanUpTmpData(transID);
		} catch (SQLException e) {
			traceAndThrowException("postEvaluationCleanup",
					"Failed to retrieve data from database", e);
		} catch (IOException e) {
			traceAndThrowException("postEvaluationCleanup",
					"Failed to read configuration file", e);
		} catch (NamingException e) {
			traceAndThrowException("postEvaluationCleanup",
					"Failed to read data from directory", e);
		}
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccountProvisioningAuthority#getDefaultAttributeValues(String)
	 */
	@Override
	public AttributeValues getDefaultAttributeValues(String serviceDN)
			throws ProvisioningAuthorizationException {

		// Builds a filter such as "type = " followed by the DEFAULT type's value, so only
		// default-type entitlements are fetched.
		String searchFilter = "type = "
				+ AccountAttributeEntitlement.AttributeEntitlementTypes.DEFAULT.value();

		// Goes through the protected overload, so the subclass join hook also shapes the default
		// values.
		return getAttributeEntitlements(serviceDN, searchFilter)
				.getDefaultAttributeValues();
	}

	/**
	 * @see com.ibm.itim.accesscatalog.entitlement.IAccountProvisioningAuthority#getAttributeEntitlements(String)
	 */
	@Override
	public AccountAttributeEntitlements getAttributeEntitlements(
			String serviceDN) throws ProvisioningAuthorizationException {
		// Delegates with a null filter.
		return getAttributeEntitlements(serviceDN, null);
	}

	/**
	 * Returns the raw DAO collection without passing it through join, unlike the protected
	 * getAttributeEntitlements overload.
	 */
	public Collection<AccountAttributeEntitlement> getAccountEntitlements(
			String serviceDN, String searchFilter)
			throws ProvisioningAuthorizationException {

		String methodName = "getAttributeEntitlements";
		Collection<AccountAttributeEntitlement> originalEntitlements = null;

		long transactionID = 0;

		try {
			// Attribute entitlements depend on the JavaScript parameters, so both flags are true
			// and the rows are always prepared, even when staging is enabled.
			transactionID = prepareForEvaluation(true, true);

			// The DAO reads the temporary rows by transactionID, so it must run before the finally
			// block removes them.
			originalEntitlements = new AccountAttributeEntitlementDAO()
					.getAttributeEntitlements(transactionID,
							getAuthorizedRoles(), serviceDN, searchFilter);

		} catch (ObjectNotFoundException e) {
			traceAndThrowException(methodName,
					"Failed to read data from directory", e);
		} catch (RoleAnalysisException e) {
			traceAndThrowException(methodName,
					"Failed to evaluate role hierarchy", e);
		} catch (DataModelCommunicationException e) {
			traceAndThrowException(methodName, "Failed to connect to database",
					e);
		} catch (ModelCommunicationException e) {
			traceAndThrowException(methodName,
					"Failed to connect to directory server", e);
		} catch (SQLException e) {
			traceAndThrowException(methodName, "Failed to query database", e);
		} catch (IOException e) {
			traceAndThrowException(methodName,
					"Failed to read configuration file", e);
		} catch (NamingException e) {
			traceAndThrowException(methodName,
					"Failed to read data from directory", e);
		} finally {
			if (transactionID > 0) {
				postEvaluationCleanup(transactionID);
			}
		}

		return originalEntitlements;
	}

	/**
	 * Get the attribute entitlements for the specified service. The <code>
	 * searchFilter</code> parameter is used to restrict the entitlements
	 * returned from directory.
	 * 
	 * @param serviceDN
	 * @param searchFilter
	 * @return AccountAttributeEntitlements
	 * @throws ProvisioningAuthorizationException
	 */
	protected AccountAttributeEntitlements getAttributeEntitlements(
			String serviceDN, String searchFilter)
			throws ProvisioningAuthorizationException {

		String methodName = "getAttributeEntitlements";

		long transactionID = 0;

		try {

			// Prepares both host-selection and JavaScript-parameter rows before the query that
			// depends on them.
			transactionID = prepareForEvaluation(true, true);

			// join runs inside the try, so cleanup happens only after both the query and the join
			// have finished.
			return join(new AccountAttributeEntitlementDAO()
					.getAttributeEntitlements(transactionID,
							getAuthorizedRoles(), serviceDN, searchFilter));

		} catch (ObjectNotFoundException e) {
			traceAndThrowException(methodName,
					"Failed to read data from directory", e);
		} catch (RoleAnalysisException e) {
			traceAndThrowException(methodName,
					"Failed to evaluate role hierarchy", e);
		} catch (DataModelCommunicationException e) {
			traceAndThrowException(methodName, "Failed to connect to database",
					e);
		} catch (ModelCommunicationException e) {
			traceAndThrowException(methodName,
					"Failed to connect to directory server", e);
		} catch (SQLException e) {
			traceAndThrowException(methodName, "Failed to query database", e);
		} catch (IOException e) {
			traceAndThrowException(methodName,
					"Failed to read configuration file", e);
		} catch (NamingException e) {
			traceAndThrowException(methodName,
					"Failed to read data from directory", e);
		} finally {
			if (transactionID > 0) {
				postEvaluationCleanup(transactionID);
			}
		}

		// No path reaches this line, because every catch rethrows.
		return null;
	}

	/**
	 * Override to implement custom join logic.
	 * 
	 * @param originalEntitlements
	 * @return AccountAttributeEntitlements
	 */
	protected AccountAttributeEntitlements join(
			Collection<AccountAttributeEntitlement> originalEntitlements) {

		// The default join wraps the DAO results unchanged; subclasses override it to merge or
		// rewrite entitlements.
		return new AccountAttributeEntitlements(originalEntitlements);
	}

	protected long prepareTmpData(boolean includeAttributes,
			boolean includeNonGroupAttributes)
			throws ProvisioningAuthorizationException,
			ModelCommunicationException, ObjectNotFoundException,
			RoleAnalysisException, DataModelCommunicationException,
			SQLException, IOException, NamingException, ScriptException,
			PolicyAuthorityException {

		// Starts at 0, so a null requestee yields 0 and callers skip cleanup.
		long transID = 0;

		if (requestee != null) {
			String personDN = requestee.getDistinguishedName()
					.getAsString();

			// The ID returned by the host-selection step becomes the starting ID of the
			// JavaScript-parameter step, and that step's result is the ID returned to the caller.
			transID = new HostSelectionPolicyHelper()
					.generateHostSelectionEntitlements(transID, personDN,
							getAuthorizedRoles());

			// When includeAttributes is false, includeNonGroupAttributes is ignored.
			if (includeAttributes) {

				transID = new JSParameterHelper().generateJSParameters(
						transID, personDN, getAuthorizedRoles(),
						includeNonGroupAttributes);
			}
		}

		if(traceLogger.isLoggable(Level.DEBUG_MAX))
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "prepareTmpData", "Transaction ID: " + transID);
		
		return transID;
	}

	protected void cleanUpTmpData(long transID) throws SQLException,
			IOException, NamingException {

		// Zero or negative IDs mean nothing was written, so no DAO is created.
		// JavaScript-parameter rows are removed before host-selection rows.
		if (transID > 0) {
			new JSParameterDAO().removeTmpDataForJSParameters(transID);
			new HostSelectionPolicyDAO()
					.removeTmpDataForHostSelectionEntitlement(transID);
		}
	}

	/**
	 * Declares only the role-lookup exceptions, so callers must catch these alongside their own
	 * exceptions.
	 */
	protected List<String> getAuthorizedRoles()
			throws ModelCommunicationException, ObjectNotFoundException,
			RoleAnalysisException, DataModelCommunicationException {

		// Roles are looked up once per requestee. Every later call, including those inside a single
		// evaluation, reuses the same list until the requestee is set again.
		if (authorizedRoleIDs == null) {
			authorizedRoleIDs = new PersonRoleHelper()
					.getAuthorizedRoles(getRequestee());
		}

		return authorizedRoleIDs;
	}

	/**
	 * Always throws and never returns normally; callers depend on this, which is why their
	 * trailing returns are never reached.
	 */
	protected void traceAndThrowException(String methodName, String msg,
			Exception e) throws ProvisioningAuthorizationException {

		// log message to trace file
		traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
				e, msg);
		
		// The message ID and tokens come from the caught exception, and that exception is kept as
		// the cause of the new one.
		StandardExceptionParameters sep = new StandardExceptionParameters(e);
		throw new ProvisioningAuthorizationException(sep.getMessageId(), sep.getTokens(), e);
	}
}

/*
 * Validates a request for access on one managed service for one requestee and, at the submission
 * level, turns it into a single provisioning request. validate runs the existing-account, ACI and
 * compliance checks first and gathers their warnings and errors. It then removes the targets of
 * any error from the request, and after that checks account data or evaluates obligations,
 * depending on the request's subtype. The service entity is looked up once and cached. The built
 * provisioning request is kept in a field that createRequestsForSubmission returns, so validate
 * must run at FULL_VALIDATION_FOR_SUBMISSION first. Model, remote and I/O failures are logged and
 * rethrown as ValidationException.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.ExistingAccountAccessRequest;
import com.ibm.itim.accesscatalog.IAccessRequestObligation;
import com.ibm.itim.accesscatalog.IManagedServiceAccessRequest;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.IValidationResult.StatusCode;
import com.ibm.itim.accesscatalog.IValidationResult.ValidationLevel;
import com.ibm.itim.accesscatalog.NewAccountAccessRequest;
import com.ibm.itim.accesscatalog.NewAccountObligation;
import com.ibm.itim.accesscatalog.RequiredObligationResult;
import com.ibm.itim.accesscatalog.SelectExistingAccountObligation;
import com.ibm.itim.accesscatalog.UpdateAccountAccessRequest;
import com.ibm.itim.accesscatalog.ValidationError;
import com.ibm.itim.accesscatalog.ValidationWarning;
import com.ibm.itim.accesscatalog.aci.ACIAuthorizationException;
import com.ibm.itim.accesscatalog.aci.AccessACICheckImpl;
import com.ibm.itim.accesscatalog.entitlement.AccessProvisioningAuthorityFactory;
import com.ibm.itim.accesscatalog.entitlement.IAccessProvisioningAuthority;
import com.ibm.itim.accesscatalog.entitlement.ProvisioningAuthorizationException;
import com.ibm.itim.accesscatalog.utils.GroupHelper;
import com.ibm.itim.accesscatalog.utils.ServiceHelper;
import com.ibm.itim.accesscatalog.workflow.GroupProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.IAccessDeProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.IAccessProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.OrderedSingleServiceProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.ServiceProvisioningRequest;
import com.ibm.itim.apps.ejb.formViewer.FormProcessor;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.access.GroupEntitlement;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.FormUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves as both validator and request builder: validate fills provisioningRequest as a side
 * effect, and createRequestsForSubmission reads it back.
 */
public class ManagedServiceAccessValidator implements IAccessValidator, IAccessRequestBuilder
{
	/**
	 * Class name used for the trace logger, the profiling logger and every trace entry this class
	 * writes.
	 */
	private static String CLASS_NAME = ManagedServiceAccessValidator.class
			.getName();
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(CLASS_NAME);
	private static final PDLogger profilingTraceLogger = JLogUtil
			.getTraceLogger("profiling." + CLASS_NAME);
	
	/**
	 * Message key for compliance failures that block the request; it is used for service-access
	 * failures and for blocking group failures.
	 */
	private static String NOT_AUTHORIZED_ERROR = "com.ibm.itim.accesscatalog.validation.NOT_AUTHORIZED_ERROR";
	/**
	 * Message key used when failed groups only produce a warning because the requestee already
	 * holds the service.
	 */
	private static String NOT_AUTHORIZED_WARNING = "com.ibm.itim.accesscatalog.validation.NOT_AUTHORIZED_WARNING";
	
	/**
	 * Resolves group entitlements and their approval process IDs when deciding which groups need
	 * approval.
	 */
	private GroupHelper groupHelper = new GroupHelper();
	private SystemUserEntity user = null;
	private PersonEntity requestee = null;
	/**
	 * Checked by type throughout validate: new-account, update-account, existing-account, or a
	 * plain managed-service request that goes through obligations.
	 */
	private IManagedServiceAccessRequest request = null;
	/**
	 * Stays null until validate runs at FULL_VALIDATION_FOR_SUBMISSION with no errors. Each
	 * addProvisioningRequest call replaces the previous value.
	 */
	private IAccessProvisioningRequest provisioningRequest = null;
	/**
	 * Lazily filled by getServiceEntity from request.getServiceDN(), so the directory lookup runs
	 * at most once per validator.
	 */
	private ServiceEntity serviceEntity = null;

	/**
	 * Only stores the three inputs; no lookups happen until validate is called.
	 */
	public ManagedServiceAccessValidator(SystemUserEntity user,
			PersonEntity requestee, IManagedServiceAccessRequest request)
	{
		this.user = user;
		this.requestee = requestee;
		this.request = request;
	}

	@Override
	public Collection<IValidationResult> validate(ValidationLevel level)
			throws ValidationException
	{
		String methodName = "validate";

		ProfilingEvent pe = null;
		// The profiling event is created only when DEBUG_MAX profiling is enabled. The finally
		// block checks pe for null, so no timing is logged otherwise.
		if (profilingTraceLogger.isLoggable(Level.DEBUG_MAX))
		{
			pe = new ProfilingEvent(CLASS_NAME, methodName);
			pe.start();
		}

		// Collects results from every check in order: existing accounts, ACIs, compliance, then
		// account data or obligations.
		ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();

		try
		{
			// Get the accounts that are owned by requestee at requested service.
			Collection<AccountEntity> accountsOwnedOnService = getAccountsOnService();
			// Check the requested access against the existing accounts and their groups.
			results.addAll(checkExistingAccountsAndGroups(accountsOwnedOnService));

			// ACI and compliance checks always run, even after existing-account errors, so all
			// their errors are reported together.
			results.addAll(checkACIs());

			results.addAll(checkCompliance());

			// It is a bit tricky here that we have to remove the errors (accesses) so that we don't have to specify each of validators below
			// -- If there are any errors, no provisioning request is built.
			boolean hasErrors = removeAccessWithErrors(results);

			// Runs after removeAccessWithErrors, which may already have stripped error targets
			// from the request. Data checks and request building happen only when added or updated
			// access remains and the level is at least FULL_VALIDATION.
			if (request.getAddedAccessList().size() > 0
					|| request.getUpdatedAccessList().size() > 0)
				if (level.value() >= ValidationLevel.FULL_VALIDATION.value())
				{
					// Exactly one branch applies, chosen by the request's concrete type. The final
					// else handles requests that need obligations to choose or create an account.
					if (request instanceof NewAccountAccessRequest)
					{
						// When earlier checks found errors, the level passed on is lowered to
						// FULL_VALIDATION, so the sub-validators never run submission-level checks
						// for a request that will not be submitted.
						results.addAll(validateNewAccountData(
								(NewAccountAccessRequest) request,
								hasErrors ? ValidationLevel.FULL_VALIDATION
										: level));
						// Build the provisioning request based on the request.
						if (level == ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION
								&& !hasErrors)
							addProvisioningRequest(((NewAccountAccessRequest) request)
									.getAcctAttributes());
					} else if (request instanceof UpdateAccountAccessRequest)
					{
						// For an update, the provisioning request reuses the account from the
						// existing access assignment and overlays the submitted attributes on it.
						UpdateAccountAccessRequest updateAccountRequest = (UpdateAccountAccessRequest) request;
						results.addAll(validateAccountData(
								updateAccountRequest,
								hasErrors ? ValidationLevel.FULL_VALIDATION
										: level));
						// Build the provisioning request based on the request.
						if (level == ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION
								&& !hasErrors)
							addProvisioningRequest(updateAccountRequest
									.getAccessAssignment().getAccount(),
									updateAccountRequest.getAcctAttributes());
					} else if (request instanceof ExistingAccountAccessRequest)
					{
						// Build the provisioning request based on the request.
						// Do not need to validate anything for use existing account request.
						if (level == ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION
								&& !hasErrors)
							addProvisioningRequest(getAccounts(((ExistingAccountAccessRequest) request)
									.getAccountDNs()));
					} else
					{
						// Evaluate the obligations.
						List<IValidationResult> obligations = new ManagedServiceAccessObligationEvaluator(
								user, requestee, request, accountsOwnedOnService)
								.evaluateObligations(level);
						// Obligation results are returned to the caller even when they later block
						// form validation or request building.
						results.addAll(obligations);

						// If the request without any errors, then validate the forms, create the provisioning request.
						if (!hasErrors && !hasRequiredObligations(obligations))
						{
							// Validate the form against each obligations.
							if (level == ValidationLevel.FULL_VALIDATION)
							{
								// One FormProcessor is built for the caller's tenant and shared by
								// every form check in this pass.
								DistinguishedName tenantDN = user
										.getDirectoryObject().getTenantDN();
								FormProcessor formProcessor = new FormProcessor(
										tenantDN);

								for (IValidationResult vObligation : obligations)
								{
									for (IAccessRequestObligation o : vObligation
											.getObligations())
									{
										// Only new-account obligations not already flagged as
										// needing action are form-checked. A failed form then
										// flips actionRequired to true, and a valid one sets it to
										// false.
										if (o instanceof NewAccountObligation
												&& !o.isActionRequired())
										{
											NewAccountObligation obligation = (NewAccountObligation) o;

											boolean isFormValid = validateForm(
													obligation, tenantDN,
													formProcessor);

											// Update the actionRequired property of the obligation.
											obligation
													.setActionRequired(!isFormValid);
										}
									}
								}
							} else if (level == ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION)
							{
								// Will not do the real form validation here, just build the
								// provisioning requests from the obligations.

								for (IValidationResult vObligation : obligations)
								{
									for (IAccessRequestObligation o : vObligation
											.getObligations())
									{
										// Each obligation calls addProvisioningRequest, and each
										// call replaces the field. With several obligations, only
										// the request built from the last one is kept.
										if (o instanceof NewAccountObligation)
										{
											// Build the provisioning request based on the request.
											addProvisioningRequest(((NewAccountObligation) o)
													.getAccountDefaults());
										} else if (o instanceof SelectExistingAccountObligation)
										{
											// Build the provisioning request based on the request.
											addProvisioningRequest(((SelectExistingAccountObligation) o)
													.getAccounts());
										}
									}
								}
							}
						}
					}
				}
		} catch (RemoteException e)
		{
			// Every catch below follows the same pattern: log at DEBUG_MIN, take the message id
			// and tokens from StandardExceptionParameters, and rethrow as ValidationException with
			// the original as cause.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "validate", e);

			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);

		} catch (AppProcessingException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "validate", e);

			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ModelCommunicationException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "validate", e);
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ObjectNotFoundException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "validate", e);

			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ModelIntegrityException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "validate", e);

			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (IOException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "validate", e);

			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} finally
		{
			// Logs the elapsed profiling time whether validate returns or throws.
			if ((pe != null) && profilingTraceLogger.isLoggable(Level.DEBUG_MAX))
				profilingTraceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
						methodName, "ProfileEvent:" + pe.end());
		}
		// Holds warnings, errors and obligation results. Errors have already caused their targets
		// to be removed from the request.
		return results;
	}

	/**
	 * Validates an obligation's default account values against its attribute permissions on this
	 * service by calling FormUtil. Returns the Boolean that FormUtil stores under
	 * validationResult.
	 */
	private boolean validateForm(NewAccountObligation obligation,
			DistinguishedName tenantDN, FormProcessor formProcessor)
			throws AppProcessingException, ObjectNotFoundException,
			ModelCommunicationException, IOException
	{
		// The JVM default locale is used for form validation, not a locale taken from the request.
		Locale locale = Locale.getDefault();

		// Call the FormUtil validated form to validate the form with backend data.
		@SuppressWarnings("unchecked")
		Map<Object, Object> result = (Map<Object, Object>) FormUtil
				.validateForm(tenantDN, getServiceEntity(), formProcessor,
						obligation.getAttrPermissions(), obligation
								.getAccountDefaults(), locale);

		// The map returned by FormUtil is expected to hold a Boolean under the key
		// validationResult.
		Boolean valStatus = (Boolean) result
				.get("validationResult");
		boolean isValid = valStatus.booleanValue();

		return isValid;
	}

	/**
	 * Add a provisioning request for a new account built from the given attributes.
	 * @param attrValues
	 * @throws ObjectNotFoundException
	 * @throws ModelCommunicationException
	 * @throws ModelIntegrityException 
	 */
	protected void addProvisioningRequest(AttributeValues attrValues)
			throws ObjectNotFoundException, ModelCommunicationException,
			ModelIntegrityException
	{
		// To create the Account, it requires a service entity & account profile name.
		ServiceEntity serviceEntity = getServiceEntity();
		Service service = (Service) serviceEntity.getDirectoryObject();
		// The account profile name comes from the concrete service profile, so the new Account has
		// the object class that this service expects.
		String accountProfile = serviceEntity.getConcreteServiceProfile()
				.getAccountProfileName();

		Account newAccount = new Account(accountProfile, attrValues);
		// erservice is set to the service DN string, which ties the new account to the target
		// service.
		newAccount.setAttribute(new AttributeValue("erservice",
				service.getDistinguishedName().getAsString()));

		// Replaces any earlier provisioning request. The result is null when the request names
		// neither service nor group access.
		provisioningRequest = createProvisioningRequest(service, newAccount);
	}

	/**
	 * Copies each supplied attribute onto the existing account before building the request. A null
	 * attrValues leaves the account as it was.
	 */
	protected void addProvisioningRequest(Account existingAccount,
			AttributeValues attrValues) throws ObjectNotFoundException,
			ModelCommunicationException, ModelIntegrityException,
			ValidationException
	{
		ServiceEntity serviceEntity = getServiceEntity();
		Service service = (Service) serviceEntity.getDirectoryObject();

		if (attrValues != null)
			for (Iterator it = attrValues.values().iterator(); it.hasNext();)
				existingAccount.setAttribute((AttributeValue) it.next());
		provisioningRequest = createProvisioningRequest(service, existingAccount);
	}

	/**
	 * Picks the request shape from what was asked for. Service plus groups gives a group request,
	 * or an ordered pair when some groups need approval. Service only gives a service request,
	 * groups only gives a group request, and neither gives null.
	 */
	protected IAccessProvisioningRequest createProvisioningRequest(
			Service service, Account account) throws ObjectNotFoundException,
			ModelCommunicationException, ModelIntegrityException
	{
		IAccessProvisioningRequest provisioningRequest = null;

		// Determine this is a service + group request, or service-only request, or group-only request
		boolean serviceAccessRequested = false;
		boolean groupAccessRequested = false;

		if (request.getServiceAccess() != null)
			serviceAccessRequested = true;

		// A group collection that is empty counts the same as null: no group access requested.
		if (request.getGroupAccess() != null && request.getGroupAccess().size() > 0)
			groupAccessRequested = true;

		if (serviceAccessRequested && groupAccessRequested)
		{
			// Find out if there is any groups require approval
			// If not, call the GroupProvisioningRequest
			// otherwise, use the OrderedSingleServiceProvisioningRequest
			Set<AccessCatalogItem> groupsRequireApproval = getGroupsRequiredApproval();

			// When no requested group has an approval process, one GroupProvisioningRequest
			// carries the service and all groups together.
			if (groupsRequireApproval.size() == 0)
				provisioningRequest = new GroupProvisioningRequest(
						(Person) requestee.getDirectoryObject(), service,
						account, request.getServiceAccess(),
						request.getGroupAccess());
			else
			{
				// Separate out those groups that do not require approval
				Set<AccessCatalogItem> groupsNoApproval = new HashSet<AccessCatalogItem>();
				// The groups without approval are the requested set minus the approval set. For
				// example, request {A,B,C} with B needing approval gives {A,C}.
				groupsNoApproval.addAll(request.getGroupAccess());
				groupsNoApproval.removeAll(groupsRequireApproval);

				// Order matters: the first sub-request creates the account with the service and
				// the unapproved groups {A,C}. Only then does the second sub-request add the
				// approval-gated groups {B}.
				OrderedSingleServiceProvisioningRequest orderedRequest = new OrderedSingleServiceProvisioningRequest(
						(Person) requestee.getDirectoryObject(), service);

				// Add service access along with groups that do not require approval first
				orderedRequest.addRequest(new GroupProvisioningRequest(
						(Person) requestee.getDirectoryObject(), service, account,
						request.getServiceAccess(), groupsNoApproval));

				// Add groups that require approval second
				orderedRequest.addRequest(new GroupProvisioningRequest(
						(Person) requestee.getDirectoryObject(), service, account,
						groupsRequireApproval));

				provisioningRequest = orderedRequest;
			}
		} else if (serviceAccessRequested)
			provisioningRequest = new ServiceProvisioningRequest(
					(Person) requestee.getDirectoryObject(), service, account,
					request.getServiceAccess());
		else if (groupAccessRequested)
			provisioningRequest = new GroupProvisioningRequest(
					(Person) requestee.getDirectoryObject(), service, account,
					request.getGroupAccess());
		return provisioningRequest;
	}
	
	/**
	 * Checks whether the approval process ID associated with each group
	 * attached to the group entitlements is null or not. Only those entitlements
	 * that have a non-null approval process ID are included in the returned set.
	 * @return a set of AccessCatalogItems
	 */
	protected Set<AccessCatalogItem> getGroupsRequiredApproval() throws ObjectNotFoundException,
	                ModelCommunicationException, ModelIntegrityException
	{
		// Only called when group access is non-null and non-empty, so the loop below always has a
		// collection to iterate.
		Set<AccessCatalogItem> s = new HashSet<AccessCatalogItem>();
		for (AccessCatalogItem ac : request.getGroupAccess())
		{
			GroupEntitlement ae = groupHelper.getGroupEntitlement(ac);
			// A group needs approval when its entitlement has a non-null approval process ID.
			// Groups with no process ID are left out of the set.
			if (groupHelper.getApprovalProcessID(ae) != null)
				s.add(ac);
		}
		return s;
	}

	/**
	 * Add a group provisioning request. For the request, it requires to select an existing account.
	 * @param accounts
	 * @throws ObjectNotFoundException
	 * @throws ModelCommunicationException
	 */
	protected void addProvisioningRequest(Collection<Account> accounts)
			throws ObjectNotFoundException, ModelCommunicationException
	{
		// To create the Account, it requires a service entity.
		ServiceEntity serviceEntity = getServiceEntity();
		Service service = (Service) serviceEntity.getDirectoryObject();

		// A null or empty account collection leaves provisioningRequest unchanged.
		if (accounts != null && accounts.size() > 0)
			provisioningRequest = new GroupProvisioningRequest(
					(Person) requestee.getDirectoryObject(), service, accounts,
					request.getGroupAccess());
	}

	/**
	 * @param accountDNs
	 * @return accounts 
	 * @throws ModelCommunicationException 
	 * @throws ObjectNotFoundException 
	 */
	protected Collection<Account> getAccounts(Collection<String> accountDNs)
			throws ModelCommunicationException, ObjectNotFoundException
	{
		// A null DN collection gives null, which makes addProvisioningRequest(Collection) skip
		// building a request.
		if (accountDNs == null)
			return null;

		Collection<Account> accounts = new ArrayList<Account>(accountDNs
				.size());

		// Each DN is looked up in order. One missing account throws ObjectNotFoundException and
		// aborts the whole list.
		for (String dn : accountDNs)
			accounts.add(getAccount(new DistinguishedName(dn)));

		return accounts;
	}

	/**
	 * @param dn
	 * @return account
	 * @throws ModelCommunicationException 
	 * @throws ObjectNotFoundException 
	 */
	protected Account getAccount(DistinguishedName dn)
			throws ModelCommunicationException, ObjectNotFoundException
	{
		// Resolves the DN through AccountSearch and unwraps the entity to its Account directory
		// object.
		return (Account) new AccountSearch().lookup(dn).getDirectoryObject();
	}

	/**
	 * Checks the requested access against the requestee's existing accounts and their groups.
	 * @param accounts The accounts that are owned by requestee at requested service.
	 * @throws ValidationException 
	 */
	private Collection<IValidationResult> checkExistingAccountsAndGroups(
			Collection<AccountEntity> accounts) throws ValidationException
	{
		String methodName = "checkExistingAccountsAndGroups";

		Collection<IValidationResult> vResults = new ArrayList<IValidationResult>();
		try
		{
			// If there is no existing account owned by requestee, pass the check.
			if (accounts.isEmpty())
				return vResults;

			// Request is for service account
			if (request.getServiceAccess() != null)
			{
				StringBuffer acctInfos = new StringBuffer();
				for (AccountEntity ae : accounts)
				{
					acctInfos.append(ae.getDirectoryObject().getName());
					acctInfos.append(", ");
				}
				// Deletes from the last comma up to, but not including, the last character. For
				// example, "a1, a2, " (length 8) has its last comma at 6, delete(6,7) runs, and
				// "a1, a2 " remains.
				acctInfos.delete(acctInfos.lastIndexOf(","), acctInfos
						.length() - 1);
				String[] args = new String[] {
						request.getServiceAccess().getName(),
						getServiceEntity().getDirectoryObject().getName(),
						acctInfos.toString() };
				// Construct the targets.
				Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
				targets.add(request.getServiceAccess());

				// The access assignment is attached only for update requests; for other request
				// types the warning carries null.
				AccessAssignmentItem accessAssignment = null;
				if (request instanceof UpdateAccountAccessRequest)
					accessAssignment = ((UpdateAccountAccessRequest) request)
							.getAccessAssignment();

				ValidationWarning vWarning = new ValidationWarning(
						"com.ibm.itim.accesscatalog.validation.EXISTING_ACCOUNT_ON_SERVICE",
						args, targets);
				vWarning.setAccessAssignment(accessAssignment);
				vResults.add(vWarning);
			}

			// Groups that are not members of all existing accounts
			Set<AccessCatalogItem> groupsNotInAllAccounts = new HashSet<AccessCatalogItem>();
			if (request.getGroupAccess() != null
					&& !request.getGroupAccess().isEmpty())
			{
				for (AccountEntity ae : accounts)
				{
					Collection<AccessCatalogItem> groupsInAccount = new ArrayList<AccessCatalogItem>();
					for (AccessCatalogItem groupAccess : request
							.getGroupAccess())
					{
						boolean isGroupInAccount = false;
						// Compares group DNs on the account with each requested item's entity DN.
						// A requested group missing from even one account lands in
						// groupsNotInAllAccounts.
						for (GroupEntity ge : ae.getGroups())
						{
							if (ge.getDistinguishedName().equals(
									groupAccess.getEntityDN()))
							{
								groupsInAccount.add(groupAccess);
								isGroupInAccount = true;
							}
						}
						if (isGroupInAccount == false)
							groupsNotInAllAccounts.add(groupAccess);
					}

					// One warning is added per account that already holds some requested groups.
					// Its targets are only those groups, and the account name fills two argument
					// slots.
					if (!groupsInAccount.isEmpty())
					{
						// Request includes group
						String serviceName = getServiceEntity()
								.getDirectoryObject().getName();

						StringBuffer groupAccessNames = new StringBuffer();
						int count = 0;
						for (AccessCatalogItem g : groupsInAccount)
						{
							groupAccessNames.append(g.getName());
							count++;
							// The separator is appended between names but not after the last one.
							// For example, three groups give "g1,g2,g3".
							if (count < groupsInAccount.size())
								groupAccessNames.append(",");
						}
						String[] args = new String[] {
								groupAccessNames.toString(),
								serviceName,
								ae.getDirectoryObject().getName(),
								ae.getDirectoryObject().getName()
								};

						ValidationWarning vWarning = new ValidationWarning(
								"com.ibm.itim.accesscatalog.validation.EXISTING_ACCOUNT_ON_SERVICE",
								args, groupsInAccount);

						vResults.add(vWarning);
					}
				}

				// Groups that are members of all existing accounts
				Set<AccessCatalogItem> groupsInAllAccounts = new HashSet<AccessCatalogItem>();
				// Groups held by every existing account are the requested groups minus
				// groupsNotInAllAccounts. For example, account X has {G1,G2}, Y has {G1}, and the
				// request is {G1,G2}: G2 is missing from Y, so only G1 is held by all.
				for (AccessCatalogItem groupAccess : request.getGroupAccess())
				{
					if (groupsNotInAllAccounts.contains(groupAccess) == false)
						groupsInAllAccounts.add(groupAccess);
				}

				// Only if the request does not include service and some groups are already
				// members of all existing accounts, then fail the request
				if (request.getServiceAccess() == null && !groupsInAllAccounts.isEmpty())
				{
					String serviceName = getServiceEntity()
					  		.getDirectoryObject().getName();
					StringBuffer groupAccessNames = new StringBuffer();
					int count = 0;
					for (AccessCatalogItem g : groupsInAllAccounts)
					{
						groupAccessNames.append(g.getName());
						count++;
						if (count < groupsInAllAccounts.size())
							groupAccessNames.append(",");
					}
					String[] args = new String[] {
							groupAccessNames.toString(), serviceName };
					// This is an error, so removeAccessWithErrors will strip these groups from the
					// request later in validate.
					ValidationError vError = new ValidationError(
							"com.ibm.itim.accesscatalog.validation.ACCESS_ON_ALL_ACCOUNTS_ON_SERVICE",
							args, groupsInAllAccounts);
					vResults.add(vError);
				}
			}
			
			return vResults;
		} catch (ModelCommunicationException e)
		{
			// The log text names the service access when present, otherwise the whole group
			// collection.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check Existing access "
							+ (this.request.getServiceAccess() != null ? this.request.getServiceAccess().getName()
									: this.request.getGroupAccess()));
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ObjectNotFoundException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check existing access "
							+ (this.request.getServiceAccess() != null ? this.request.getServiceAccess().getName()
									: this.request.getGroupAccess()));
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		}
	}

	/**
	 * Checks whether requestee is authorized to access this account or not.
	 * 
	 * @throws ValidationException
	 */
	private Collection<IValidationResult> checkACIs() throws ValidationException
	{
		String methodName = "checkACIs";

		Collection<IValidationResult> vResults = new ArrayList<IValidationResult>();
		try
		{
			AccessACICheckImpl aciChecker = AccessACICheckImpl
					.getInstance(user);
			// If requesting service-only access, check whether the request is 
			// authorized or not.
			if (request.getServiceAccess() != null
					&& !aciChecker.isAccessRequestAuthorized(requestee, request
							.getServiceAccess()))
			{
				String[] args = new String[] { getServiceEntity()
						.getDirectoryObject().getName() };
				ValidationError vError = new ValidationError(
						"com.ibm.itim.accesscatalog.validation.FAILED_ACCOUNT_ON_SERVICE",
						args);

				// Construct the targets.
				Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
				targets.add(request.getServiceAccess());
				// The service-access error targets only the service item, so removing it leaves
				// any requested groups in place.
				vError.setTargets(targets);

				vResults.add(vError);
			}

			// If requesting groups, check only the first group entitlement.
			if (request.getGroupAccess() != null
					&& request.getGroupAccess().size() > 0)
			{
				AccessCatalogItem groupAccess = request.getGroupAccess()
						.iterator().next();
				// Only the first group is checked, but on failure the error's targets are the
				// whole group collection, so every requested group is removed later.
				if (!aciChecker.isAccessRequestAuthorized(requestee,
						groupAccess))
				{
					String[] args = new String[] { getServiceEntity()
							.getDirectoryObject().getName() };
					ValidationError vError = new ValidationError(
							"com.ibm.itim.accesscatalog.validation.FAILED_GROUP_ON_SERVICE",
							args);
					vError.setTargets(request.getGroupAccess());

					vResults.add(vError);
				}
			}
			
			return vResults;
		} catch (ModelCommunicationException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access "
							+ (this.request.getServiceAccess() != null ? this.request.getServiceAccess().getName()
									: this.request.getGroupAccess()));
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ObjectNotFoundException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access "
							+ (this.request.getServiceAccess() != null ? this.request.getServiceAccess().getName()
									: this.request.getGroupAccess()));
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ACIAuthorizationException e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access "
							+ (this.request.getServiceAccess() != null ? this.request.getServiceAccess().getName()
									: this.request.getGroupAccess()));
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		}
	}

	/**
	 * Checks whether requestee should access the targets or not according to entitlement polices. 
	 * @throws ValidationException 
	 */
	private Collection<IValidationResult> checkCompliance()
			throws ValidationException
	{
		String methodName = "checkCompliance";

		Collection<IValidationResult> vResult = new ArrayList<IValidationResult>();
		IAccessProvisioningAuthority accessAuthority = null;
		try
		{
			// The authority is built for the requestee, not for the calling user, so these checks
			// concern what the requestee may hold.
			accessAuthority = AccessProvisioningAuthorityFactory
					.getInstance().getAccessProvisioningAuthorityForPerson(requestee);
			
			// Find out the enforcement position of the service
			int enforcementAction = new ServiceHelper().getEnforcementAction((Service)getServiceEntity()
                    .getDirectoryObject());
			
			// Case: if request is of type service
			if (request.getServiceAccess() != null)
			{
				boolean authorized = accessAuthority
						.isAuthorized(request.getServiceAccess());
				if (!authorized)
				{
					String[] args = new String[] { request.getServiceAccess().getName(),
							getServiceEntity().getDirectoryObject().getName() };
					ValidationError vError = new ValidationError(NOT_AUTHORIZED_ERROR, args);

					Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
					targets.add(request.getServiceAccess());
					vError.setTargets(targets);

					vResult.add(vError);
				}
			}

			// Case: If request includes groups
			if (request.getGroupAccess() != null
					&& request.getGroupAccess().size() > 0)
			{
				// Validate each group
				Collection<AccessCatalogItem> failedGroups = new ArrayList<AccessCatalogItem>();
				// Every group is checked, unlike the ACI check, so failedGroups lists exactly the
				// groups that are not authorized.
				for (AccessCatalogItem a : request.getGroupAccess())
				{
					boolean authorized = accessAuthority.isAuthorized(a);
					if (!authorized)
						failedGroups.add(a);
				}
				if (failedGroups.size() > 0)
				{	
					StringBuffer groupInfos = new StringBuffer();
					for (AccessCatalogItem ga : failedGroups)
					{
						groupInfos.append(ga.getName());
						groupInfos.append(", ");
					}
					// Removes only the last comma. For example, "g1, g2, " becomes "g1, g2 ".
					groupInfos.deleteCharAt(groupInfos.lastIndexOf(","));

					String[] args = new String[] {
							groupInfos.toString(),
							getServiceEntity().getDirectoryObject().getName() };
					
					// If a person is already authorized for the service, the failed groups only
					// produce a warning, unless the enforcement action is 1 or 2.
					if ((accessAuthority.isAuthorized(getServiceEntity()
							.getDistinguishedName()))
							&& enforcementAction!=2 && enforcementAction!=1)
					{
							// A warning does not have ERROR status, so removeAccessWithErrors
							// keeps these groups in the request.
							ValidationWarning vError = new ValidationWarning(
									NOT_AUTHORIZED_WARNING,
								args, failedGroups);

							vResult.add(vError);
					} else
					{
						// Here the failed groups become error targets and will be stripped from
						// the request.
						ValidationError vError = new ValidationError(NOT_AUTHORIZED_ERROR,
							args);
						vError.setTargets(failedGroups);
						vResult.add(vError);
					}
				}
			}
			
			return vResult;
		} catch (ObjectNotFoundException e)
		{
			// The log names the service when service access was requested, otherwise the group
			// collection.
			if (this.request.getServiceAccess() != null)
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
						"Failed to check compliance for access "
								+ this.request.getServiceAccess().getName());
			else
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
						"Failed to check compliance for access "
								+ this.request.getGroupAccess());
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ModelCommunicationException e)
		{
			if (this.request.getServiceAccess() != null)
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
						"Failed to check compliance for access "
								+ this.request.getServiceAccess().getName());
			else
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
						"Failed to check compliance for access "
								+ this.request.getGroupAccess());
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ProvisioningAuthorizationException e)
		{
			if (this.request.getServiceAccess() != null)
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
						"Failed to check compliance for access "
								+ this.request.getServiceAccess().getName());
			else
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
						"Failed to check compliance for access "
								+ this.request.getGroupAccess());
			StandardExceptionParameters sep = new StandardExceptionParameters(e);

			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		}
	}

	/**
	 * Validate the new data.
	 * @param newAccountRequest
	 * @param level
	 * @throws ObjectNotFoundException 
	 * @throws ModelCommunicationException 
	 * @throws ValidationException 
	 */
	protected Collection<IValidationResult> validateNewAccountData(
			NewAccountAccessRequest newAccountRequest, ValidationLevel level)
			throws ObjectNotFoundException, ModelCommunicationException,
			ValidationException
	{
		Collection<IValidationResult> results = new ArrayList<IValidationResult>();

		// If no validation at all, return.
		if (newAccountRequest.getAcctAttributes() == null)
			return results;

		// Validate the password.
		NewAccountPasswordValidator passwordValidator = new NewAccountPasswordValidator(
				user, requestee, getAllAccess(), getServiceEntity(),
				newAccountRequest);
		results.addAll(passwordValidator.validate(level));

		// Validate the rest of account data.
		NewAccountRequestDataValidator newAccountDataValidator = new NewAccountRequestDataValidator(
				user, requestee, newAccountRequest);
		results.addAll(newAccountDataValidator.validate(level));
		return results;
	}

	/**
	 * @param accountRequest
	 * @param level
	 * @throws ObjectNotFoundException 
	 * @throws ModelCommunicationException 
	 * @throws ValidationException 
	 */
	protected Collection<IValidationResult> validateAccountData(
			UpdateAccountAccessRequest accountRequest, ValidationLevel level)
			throws ObjectNotFoundException, ModelCommunicationException,
			ValidationException
	{
		Collection<IValidationResult> results = new ArrayList<IValidationResult>();

		// If no validation at all, return.
		if (accountRequest.getAcctAttributes() == null)
			return results;

		// If requestee entered new password, validate the password.
		if (accountRequest.getPassword() != null)
		{
			UpdateAccountPasswordValidator passwordValidator = new UpdateAccountPasswordValidator(
					user, requestee, getAllAccess(), getServiceEntity(),
					accountRequest);
			results.addAll(passwordValidator.validate(level));
		}

		// Validate the rest of account data.
		UpdateAccountRequestDataValidator updateAccountDataValidator = new UpdateAccountRequestDataValidator(
				user, requestee, accountRequest);
		results.addAll(updateAccountDataValidator.validate(level));
		return results;
	}

	/**
	 * Caches the looked-up service in the field on the first call. Later calls, including those
	 * from the checks and the request builders, reuse it.
	 */
	public ServiceEntity getServiceEntity() throws ObjectNotFoundException,
			ModelCommunicationException
	{
		if (serviceEntity != null)
			return serviceEntity;

		serviceEntity = new ServiceSearch().lookup(request
				.getServiceDN());
		return serviceEntity;
	}

	protected ServiceProfile getConcreteServiceProfile()
			throws ModelCommunicationException, ObjectNotFoundException
	{
		// Delegates through getServiceEntity, so it shares the cached lookup.
		return getServiceEntity().getConcreteServiceProfile();
	}

	/**
	 * Get accounts owned by requestee and on target service.
	 * @return
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	protected Collection<AccountEntity> getAccountsOnService()
			throws ModelCommunicationException, ObjectNotFoundException
	{
		ArrayList<AccountEntity> accountsOwnedOnService = new ArrayList<AccountEntity>();

		Collection<AccountEntity> accountsOwned = new AccountSearch()
				.searchByOwner(requestee.getDistinguishedName(),
						new SearchParameters());
		for (AccountEntity account : accountsOwned)
		{
			ServiceEntity serviceEntity = account.getService();
			if (serviceEntity.getDistinguishedName().equals(
					request.getServiceDN()))
				accountsOwnedOnService.add(account);
		}
		return accountsOwnedOnService;
	}

	/**
	 * It removes the accesses that have errors.
	 * @param results
	 */
	protected boolean removeAccessWithErrors(
			Collection<IValidationResult> results)
	{
		// Every result is scanned; any ERROR sets the flag. Targets are removed only when the
		// request is a ManagedServiceAccessRequest, and warnings never remove anything.
		boolean hasErrors = false;
		for (IValidationResult result : results)
		{
			if (result.getStatus() == StatusCode.ERROR)
			{
				// Remove the accesses that have errors.
				if (request instanceof ManagedServiceAccessRequest)
				{
					ManagedServiceAccessRequest r = (ManagedServiceAccessRequest) request;
					for (AccessCatalogItem a : result.getTargets())
						r.removeAccess(a);
				}
				hasErrors = true;
			}
		}
		return hasErrors;
	}

	/**
	 * Same ERROR test as removeAccessWithErrors but without touching the request.
	 */
	protected boolean hasErrors(Collection<IValidationResult> results)
	{
		boolean hasErrors = false;
		for (IValidationResult result : results)
		{
			if (result.getStatus() == StatusCode.ERROR)
				hasErrors = true;
		}
		return hasErrors;
	}

	/**
	 * Get the all access in the request.
	 */
	protected Collection<AccessCatalogItem> getAllAccess()
	{
		// Service access, if any, comes first, followed by each requested group in iteration
		// order.
		Collection<AccessCatalogItem> accessList = 
			new ArrayList<AccessCatalogItem>(); 
		if (request.getServiceAccess() != null)
			accessList.add(request.getServiceAccess());
		for (AccessCatalogItem g : request.getGroupAccess())
			accessList.add(g);
		return accessList;
	}
	
	protected boolean hasRequiredObligations(List<IValidationResult> obligations)
	{
		boolean hasRequiredObligation = false;
		if (obligations != null)
		{
			for (IValidationResult r : obligations)
			{
				// A single RequiredObligationResult is enough to block form validation and request
				// building in validate. A null list gives false.
				if ( r instanceof RequiredObligationResult)
					hasRequiredObligation = true;
			}
		}
		return hasRequiredObligation;
	}

	/**
	 * Returns an empty list unless validate has built a provisioning request. Otherwise it holds
	 * only the last request built.
	 */
	@Override
	public List<IAccessProvisioningRequest> createRequestsForSubmission()
			throws ValidationException
	{
		List<IAccessProvisioningRequest> results = new ArrayList<IAccessProvisioningRequest>();
		if (provisioningRequest != null)
			results.add(provisioningRequest);
		return results;
	}

	@Override
	public List<IAccessDeProvisioningRequest> createRevokeRequestForSubmission()
			throws ValidationException
	{
		// Returns null rather than an empty list, so callers must check for null before using the
		// result.
		return null;
	}
}

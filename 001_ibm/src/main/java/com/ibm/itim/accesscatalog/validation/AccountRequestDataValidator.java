/*
 * Validates one account access request for a requestee on behalf of a requester, collecting errors
 * and warnings as results instead of stopping at the first problem. validate runs its checks in a
 * fixed order: write permission on the requested attributes, a clash with another account's user
 * ID, subclass defaults, missing required attributes, provisioning-policy compliance and, for full
 * validation only, service form rules followed by password encryption. Each check looks up the
 * service again through getService and most read attributes through getAcctAttributes, which
 * subclasses may override. Subclasses decide which existing accounts count as other accounts and
 * which defaults are filled in. Directory, policy and authorization failures become
 * ValidationException rather than results.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.AccountAccessRequest;
import com.ibm.itim.accesscatalog.FormValidationError;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.UpdateAccountAccessRequest;
import com.ibm.itim.accesscatalog.ValidationError;
import com.ibm.itim.accesscatalog.ValidationWarning;
import com.ibm.itim.accesscatalog.aci.ACIAuthorizationException;
import com.ibm.itim.accesscatalog.aci.AccessACICheckImpl;
import com.ibm.itim.accesscatalog.utils.ServiceHelper;
import com.ibm.itim.apps.ejb.formViewer.FormProcessor;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.HostedService;
import com.ibm.itim.dataservices.model.domain.HostedServiceEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.dynanalysis.AccountAuthority;
import com.ibm.itim.policy.dynanalysis.AccountCompliance;
import com.ibm.itim.policy.dynanalysis.AnalysisError;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisException;
import com.ibm.itim.policy.dynanalysis.ScriptError;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.FormUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the requester, requestee, request and form helper as shared state set once in the
 * constructor; every check method is protected and appends what it finds to the list it is given.
 */
public abstract class AccountRequestDataValidator implements IAccessValidator {
	/**
	 * Used both as the trace source name and as the suffix of the profiling logger's name.
	 */
	private static String CLASS_NAME = AccountRequestDataValidator.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	private static final PDLogger profilingTraceLogger = JLogUtil.getTraceLogger("profiling."
			+ CLASS_NAME);

	/**
	 * Message keys carried by the validation results and exceptions built below; each result or
	 * exception pairs one key with an array of tokens.
	 */
	public static final String MISSING_REQUIRED_ATTRS = "com.ibm.itim.accesscatalog.validation.MISSING_REQUIRED_ATTRIBUTES";
	public static final String ATTRIBUTE_OPERATION_NOT_ALLOWED = "com.ibm.itim.accesscatalog.validation.ATTRIBUTE_OPERATION_NOT_ALLOWED";
	public static final String ATTRIBUTES_NOT_COMPLIANT_ERROR = "com.ibm.itim.accesscatalog.validation.ATTRIBUTES_NOT_COMPLIANT_ERROR";
	public static final String ATTRIBUTES_NOT_COMPLIANT_WARNING = "com.ibm.itim.accesscatalog.validation.ATTRIBUTES_NOT_COMPLIANT_WARNING";
	public static final String ATTRIBUTES_FORM_VALIDATION_ERROR = "com.ibm.itim.accesscatalog.validation.ATTRIBUTES_FORM_VALIDATION_ERROR";

	/**
	 * Keys used only by createValidationExceptionFromPolicyError when a compliance evaluation
	 * reports an analysis error.
	 */
	public static final String PARAMETER_EVALUATION_ERROR = "com.ibm.itim.policy.PARAMETER_EVALUATION_ERROR";

	public static final String SCRIPT_EVALUATOR_ERROR = "com.ibm.itim.policy.dynanalysis.SCRIPT_EVALUATOR_ERROR";
	public static final String UNEXPECTED_ERROR = "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR";

	/**
	 * Key for the error added by checkUID; its tokens are the service name and the clashing user
	 * ID.
	 */
	public static final String ACCOUNT_WITH_SAME_UID_EXISTS = "com.ibm.itim.accesscatalog.validation.ACCOUNT_WITH_SAME_UID_EXISTS";

	// the requester
	protected SystemUserEntity requester = null;

	// the account recipient
	protected PersonEntity requestee = null;

	// the access
	protected AccountAccessRequest accountRequest = null;

	// helper to use Form Template
	protected AccountAttributesHelper attributeHelper = null;

	// the assignment which will be updated with this catalog item
	protected AccessAssignmentItem assignment = null;

	/**
	 * Constructor. provide the requester and the recipient and the account
	 * request
	 * 
	 * @param requester
	 * @param requestee
	 * @param accountRequest
	 * @throws ValidationException
	 */
	public AccountRequestDataValidator(SystemUserEntity requester,
			PersonEntity requestee, AccountAccessRequest accountRequest)
			throws ValidationException {
		// Fields are stored before the helper is built because getService, called below, reads
		// accountRequest.
		this.requester = requester;
		this.requestee = requestee;
		this.accountRequest = accountRequest;

		// The form helper is built only when both requestee and request are present; otherwise
		// attributeHelper stays null, while checkRequiredAttributes and validateForm both rely on
		// it.
		if (requestee != null && accountRequest != null) {
			// The tenant DN comes from the requestee here, whereas validateForm takes it from the
			// requester.
			DistinguishedName tenantDN = requestee.getDirectoryObject()
					.getTenantDN();
			// getService does a directory lookup during construction, so a service DN that cannot
			// be found surfaces as ValidationException from the constructor.
			this.attributeHelper = new AccountAttributesHelper(tenantDN,
					getService());
		}
	}

	/**
	 * returns true if the passed in account is one of the requestee's other
	 * accounts.
	 * 
	 * @param account
	 * @return
	 */
	protected abstract boolean isOtherAccount(AccountEntity account);

	/**
	 * sets default values for unspecified account attributes. This method is
	 * called just before required attributes are checked.
	 * <p>
	 * 
	 * @param level
	 *            defaults for full validation may be different from initial
	 *            validation
	 * 
	 * @throws ValidationException
	 */
	protected abstract void setUnSpecifiedDefaults(IValidationResult.ValidationLevel level)
			throws ValidationException;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.itim.accesscatalog.validation.IAccessValidator#validate(com.ibm.itim.accesscatalog
	 * .IValidationResult.ValidationLevel)
	 */
	@Override
	public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level)
			throws ValidationException {

		final String methodName = "validate";
		ProfilingEvent pe = null;
		// The profiling event is created only when DEBUG_MAX tracing is on, so pe stays null
		// otherwise and the finally block skips the report.
		if (profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
			pe = new ProfilingEvent(CLASS_NAME, methodName);
			pe.start();
		}

		ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();

		// With no request the method returns an empty list without running any check.
		if (accountRequest != null) {
			try {
				// A ValidationException from any check stops the remaining checks and propagates;
				// the finally block still reports the profiling time.
				checkACI(results);

				// If systemwide uid changes, remove check and replace with one
				// on specific service
				checkUID(results);

				setUnSpecifiedDefaults(level); // set unspecified attribute
												// before required attr. check

				checkRequiredAttributes(results);

				// revisit this -- when checking compliance, need to account for
				// Owner default
				AttributeValues acctAttrs = getAcctAttributes();
				// Ownership type is put into the attribute set just before the compliance check,
				// so that check sees it when getAcctAttributes returns the same set on each call.
				acctAttrs.put(new AttributeValue("eraccountownershiptype",
						"Individual"));

				// perform the comliance checks
				checkAttributeCompliance(results);

				// if moving to Full, check form rules and encrypt password
				if (level == IValidationResult.ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION) {
					// Form rules run before encryption so they see the password as entered; at
					// lower validation levels the password is left unencrypted.
					validateForm(results);
					encryptAccountPassword();
				}

			} finally {
				if (pe != null) {
					if (profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
						profilingTraceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
								methodName, "ProfileEvent:" + pe.end());
					}
				}
			}
		}
		return results;
	}

	/**
	 * Attribute access point for the UID, required-attribute, compliance and form checks; checkACI
	 * and encryptAccountPassword read the request's attributes directly instead.
	 */
	protected AttributeValues getAcctAttributes() {
		return this.accountRequest.getAcctAttributes();
	}

	protected void encryptAccountPassword() {

		// encrypt password before continuing
		AttributeValue pwdAttr = accountRequest.getAcctAttributes().get(
				"erpassword");

		// if there is a password provided, then encrypt
		if (pwdAttr != null) {
			byte[] pwd = pwdAttr.getBytes();
			// The encrypted bytes replace the plain ones inside the same AttributeValue, so any
			// later reader of erpassword sees only the encrypted form.
			pwdAttr.setBytes(EncryptionManager.getInstance().encrypt(pwd));
		}
	}

	/**
	 * check if the required attributes are provided
	 * 
	 * @param results
	 * @throws ValidationException
	 */
	protected void checkRequiredAttributes(List<IValidationResult> results)
			throws ValidationException {
		if (accountRequest != null) {
			AttributeValues acctAttrs = getAcctAttributes();
			// The helper compares the attribute set against the service form; an empty set means
			// nothing is missing and no result is added.
			Set<String> requiredAttributes = attributeHelper
					.getMissingRequiredAttributes(acctAttrs);
			if (requiredAttributes.size() > 0) {

				// get the assignment if this is an assignment modification
				// request
				AccessAssignmentItem accessAssignment = null;
				// Only update requests carry an existing assignment; for new requests the result
				// is attached to a null assignment.
				if (accountRequest instanceof UpdateAccountAccessRequest) {
					accessAssignment = ((UpdateAccountAccessRequest) accountRequest)
							.getAccessAssignment();
				}

				// Missing attributes give a warning, not an error, and the whole set travels as
				// one token: two missing attributes yield one warning whose single token is a
				// two-element set.
				results.add(new ValidationWarning(MISSING_REQUIRED_ATTRS,
						new Object[] { requiredAttributes }, null,
						accessAssignment));
			}
		}
	}

	/**
	 * check that no other account with the same uid exists on the service
	 * 
	 * @throws ValidationException
	 */
	protected void checkUID(List<IValidationResult> results)
			throws ValidationException {
		final String methodName = "checkUID";

		try {
			ServiceEntity serviceEntity = getService();

			// Check if there is already an account with the same uid on the
			// parent service
			Service service = (Service) serviceEntity.getDirectoryObject();

			DistinguishedName tenantDN = service.getTenantDN();
			DistinguishedName orgDN = (serviceEntity.getOrganization())
					.getDistinguishedName();

			// The search base is composed from the tenant DN, then the organization DN, then the
			// service DN, in that order.
			CompoundDN cdn = new CompoundDN(tenantDN);
			cdn.append(orgDN);
			cdn.append(serviceEntity.getDistinguishedName());

			DistinguishedName concreteSerDN = null;

			// If this is a hosted service, also find accounts on the parent
			// service.
			if (serviceEntity instanceof HostedServiceEntity) {
				HostedService hostedService = (HostedService) serviceEntity
						.getDirectoryObject();
				concreteSerDN = hostedService.getHostDN();
			}

			AccountSearch accountSearch = new AccountSearch();
			SearchParameters sp = new SearchParameters();
			// Subtree scope makes the search cover every entry below the composed base.
			sp.setScope(SearchParameters.SUBTREE_SCOPE);

			String uid = getAccountUID();
			// A null or empty user ID skips the search entirely, so no clash can be reported.
			if (uid != null && uid.length() > 0) {
				Collection<AccountEntity> accountEntities = accountSearch
						.searchByUserID(cdn, uid, sp, false);
				for (Iterator iterator = accountEntities.iterator(); iterator
						.hasNext();) {
					AccountEntity account = (AccountEntity) iterator.next();
					DistinguishedName accountSrvDN = account.getService()
							.getDistinguishedName();
					// if this service is the same as the service for this
					// request or the parent service of the requested service,
					// add an error to the validation result
					if ((isOtherAccount(account))
							&& ((accountSrvDN.equals(serviceEntity
									.getDistinguishedName())) || (accountSrvDN
									.equals(concreteSerDN)))) {
						// get the assignment if this is an assignment
						// modification request
						AccessAssignmentItem accessAssignment = null;
						if (accountRequest instanceof UpdateAccountAccessRequest) {
							accessAssignment = ((UpdateAccountAccessRequest) accountRequest)
									.getAccessAssignment();
						}

						// The service name token comes from the requested service's directory
						// object, even when the clash was found on the host service.
						results.add(new ValidationError(
								ACCOUNT_WITH_SAME_UID_EXISTS, new String[] {
										service.getName(), uid },
								accessAssignment));
						// At most one clash error is added per request, however many accounts
						// match.
						break; // no need to check for more errors
					}
				}
			}
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check UID for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check UID for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check UID for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		}
	}

	/**
	 * check that the requester may write the requested account attributes
	 * 
	 * @throws ValidationException
	 */
	protected void checkACI(List<IValidationResult> results)
			throws ValidationException {
		final String methodName = "checkACIs";

		try {
			// invoke AccessAciCheckImpl
			AccessACICheckImpl aciChecker = AccessACICheckImpl
					.getInstance(requester);
			ServiceEntity serviceEntity = getService();

			AttributeValues attributeValues = accountRequest.getAcctAttributes();
			// An empty attribute set skips the permission check and adds nothing.
			if (!attributeValues.isEmpty()) {
				// disallowedAttributes can still be attributes that represent
				// group membership
				Collection<String> disallowedAttributes = aciChecker
						.getDisallowedAccountAttributes(requestee,
								serviceEntity, attributeValues,
								"w");

				if (disallowedAttributes.size() > 0) {
					// The tokens are the permission label and the collection of refused attribute
					// names.
					ValidationError vError = new ValidationError(
							ATTRIBUTE_OPERATION_NOT_ALLOWED, new Object[] {
									"Permission.W", disallowedAttributes });

					// add in any targets
					Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
					// Targets are the service access item when present plus every group access
					// item, so the error is shown against all catalog items of the request.
					if (accountRequest.getServiceAccess() != null) {
						targets.add(accountRequest.getServiceAccess());
					}

					targets.addAll(accountRequest.getGroupAccess());

					vError.setTargets(targets);

					// get the assignment if this is an assignment modification
					// request
					AccessAssignmentItem accessAssignment = null;
					if (accountRequest instanceof UpdateAccountAccessRequest) {
						accessAssignment = ((UpdateAccountAccessRequest) accountRequest)
								.getAccessAssignment();
					}

					vError.setAccessAssignment(accessAssignment);

					results.add(vError);
				}
			}
		} catch (ACIAuthorizationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		}

	}

	/**
	 * check the account attributes against the provisioning policies
	 * 
	 * @throws ValidationException
	 */
	protected void checkAttributeCompliance(List<IValidationResult> results)
			throws ValidationException {
		final String methodName = "checkAttributeCompliance";

		try {
			ServiceEntity serviceEntity = getService();
			Service service = (Service) serviceEntity.getDirectoryObject();
			// Compliance is evaluated for the requestee on the requested service against the
			// attributes returned by getAcctAttributes.
			AccountCompliance compliance = AccountAuthority.evaluateCompliance(
					serviceEntity, requestee, getAcctAttributes());
			int complianceState = compliance.getComplianceState();
			// By the trace texts: state 0 is compliant and adds nothing, 1 is non-compliant and
			// adds one result, 2 is disallowed and is only traced, 3 is an analysis error and
			// throws, anything else is only traced.
			switch (complianceState) {
			case 0:
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"Compliance account");
				break;
			case 1: {
				AttributeChanges complianceChanges = compliance
						.getRequiredChanges();
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"Non-compliant account -> required chagnes:"
								+ complianceChanges);
				ServiceHelper serviceHelper = new ServiceHelper();
				// The service's enforcement action decides below whether non-compliance is an
				// error or only a warning.
				int enforcementAction = serviceHelper
						.getEnforcementAction(service);
				
				
				// The message token is the service access item's name when the request has one,
				// else the service's own name.
				AccessCatalogItem aci = accountRequest.getServiceAccess();
				String serviceName = service.getName();
				if (aci != null) {
					serviceName = accountRequest.getServiceAccess().getName();
				}
				
				String[] args = { serviceName };
				IValidationResult result = null;
				Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
				if (accountRequest.getServiceAccess() != null) {
					targets.add(accountRequest.getServiceAccess());
				}
				AccessAssignmentItem accessAssignment = null;
				if (accountRequest instanceof UpdateAccountAccessRequest) {
					accessAssignment = ((UpdateAccountAccessRequest) accountRequest)
							.getAccessAssignment();
				}
				targets.addAll(accountRequest.getGroupAccess());
				
				
				// Enforcement action 1 or 2 gives a ValidationError; any other value gives a
				// ValidationWarning with the same token, targets and assignment. Example: action 2
				// on a non-compliant account yields ATTRIBUTES_NOT_COMPLIANT_ERROR with the
				// service name as the single token.
				if ((enforcementAction == 2)
						|| (enforcementAction == 1)) {
					result = new ValidationError(ATTRIBUTES_NOT_COMPLIANT_ERROR,
							args, targets, accessAssignment);
				} else {
					result = new ValidationWarning(ATTRIBUTES_NOT_COMPLIANT_WARNING,
							args, targets, accessAssignment);
				}
				results.add(result);
				break;
			}
			case 2:
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"Disallowed account");
				break;

			case 3: {
				AnalysisError error = compliance.getAnalysisError();
				// The helper only builds the exception; it is thrown here so the analysis error
				// ends the whole validation.
				throw createValidationExceptionFromPolicyError(methodName,
						error);

			}
			default:
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"Not valid compliance state");
			}
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		} catch (PolicyAnalysisException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		} catch (RuntimeException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to check ACIs for access " + accountRequest);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		}
	}

	/**
	 * validate the account attributes against the service form
	 * 
	 * @throws ValidationException
	 */
	@SuppressWarnings("unchecked")
	protected void validateForm(List<IValidationResult> results)
			throws ValidationException {
		// Unlike the constructor, the tenant DN here is taken from the requester.
		DistinguishedName tenantDN = requester.getDirectoryObject()
				.getTenantDN();
		FormProcessor formProcessor = new FormProcessor(tenantDN);
		// Attribute permissions and the service lookup happen outside the try, so a
		// ValidationException from them propagates without being rewrapped.
		AttributeValues attrPermissions = attributeHelper.getAttrPermissions(
				requester, requestee);
		ServiceEntity serviceEntity = getService();
		Map<Object, Object> result = new HashMap<Object, Object>();
		try {
			// FormUtil returns a map; only its "errors" entry, a list of message strings, is used
			// here.
			result = FormUtil.validateForm(tenantDN, serviceEntity,
					formProcessor, attrPermissions, getAcctAttributes(),
					accountRequest.getLocale());
			List<String> errors = (List<String>) result.get("errors"); //$NON-NLS-1$
			// A missing or empty error list means the form rules passed and no result is added.
			if (errors != null && errors.size() > 0) {
				// When errors are found, the message token is the service access item's name, or
				// the service's own name when there is no service access item.
				AccessCatalogItem serviceAccess = accountRequest.getServiceAccess();
				// One FormValidationError is built for all form failures; the individual messages
				// are attached through setErrors below.
				FormValidationError vError = new FormValidationError(
						ATTRIBUTES_FORM_VALIDATION_ERROR, new Object[] { serviceAccess != null
								? serviceAccess.getName()
								: ((Service) serviceEntity.getDirectoryObject()).getName() });
				// add in any targets (groups and service)
				Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
				if (serviceAccess != null) {
					targets.add(serviceAccess);
				}
				targets.addAll(accountRequest.getGroupAccess());

				// get the assignment if this is an assignment modification
				// request
				AccessAssignmentItem accessAssignment = null;
				if (accountRequest instanceof UpdateAccountAccessRequest) {
					accessAssignment = ((UpdateAccountAccessRequest) accountRequest)
							.getAccessAssignment();
				}

				vError.setTargets(targets);
				vError.setErrors(errors);
				vError.setAccessAssignment(accessAssignment);
				results.add(vError);
			}
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "validateForm", e);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		}

	}

	/**
	 * Create an app. exception from an analysis error.
	 * 
	 * @param methodName
	 * @param analysisError
	 * @return ValidationException
	 */
	private ValidationException createValidationExceptionFromPolicyError(
			final String methodName, AnalysisError analysisError) {
		String errorMessage = analysisError.getErrorMessage();
		ValidationException ae = null;

		// The error type selects the message key and token layout; the exception is returned, and
		// the caller throws it.
		int iAnalysisError = analysisError.getErrorType();
		Object[] tokens = null;
		switch (iAnalysisError) {
		case 1:
			// Type 1 carries the error message and the numeric type as its two tokens.
			tokens = new Object[] { errorMessage, iAnalysisError };
			ae = new ValidationException(SCRIPT_EVALUATOR_ERROR, tokens);
			break;
		case 5:
			// Type 5 errors are cast to ScriptError to read the policy and parameter names; an
			// error of another class with that type would fail with ClassCastException.
			ScriptError se = (ScriptError) analysisError;
			String policyName = se.getPolicyName();
			// The policy DN and parameter value tokens are fixed masked text, so neither real
			// value reaches the exception message.
			String policyDN = "*****";
			String attributeName = se.getParameterName();
			String parameterValue = "*****";
			// The five tokens are ordered policy name, masked DN, parameter name, masked value,
			// error message.
			tokens = new Object[] { policyName, policyDN, attributeName,
					parameterValue, errorMessage };

			ae = new ValidationException(PARAMETER_EVALUATION_ERROR, tokens);
			break;
		default:
			// Every other type yields UNEXPECTED_ERROR with the error message as the only token.
			tokens = new Object[] { errorMessage };
			ae = new ValidationException(UNEXPECTED_ERROR, tokens);
		}

		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
				"Policy error message: " + errorMessage);

		return ae;
	}

	/**
	 * find the service of the account request
	 * 
	 * @return the ServiceEntity being checked.
	 * @throws ValidationException
	 */
	protected ServiceEntity getService() throws ValidationException {
		try {
			// No result is cached, so each call does a fresh lookup by the request's service DN
			// and one validate run performs several lookups.
			return new ServiceSearch().lookup(accountRequest.getServiceDN());
		} catch (ObjectNotFoundException e) {
			// Both lookup failures are traced and rewrapped, keeping the original as the cause.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getService", e);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getService", e);
			// re-throw ValidationException
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(),
					e);
		}
	}

	/**
	 * get the UID from the attributes
	 * 
	 * @return the account UID
	 * @throws ValidationException
	 */
	protected String getAccountUID() throws ValidationException {
		// Returns the string of the eruid attribute, or null when the attribute set or that
		// attribute is absent; checkUID also treats an empty string as absent.
		AttributeValues attrs = getAcctAttributes();
		if (attrs != null) {
			AttributeValue attr = attrs
					.get("eruid");
			if (attr != null) {
				return attr.getString();
			}
		}
		return null;
	}

}

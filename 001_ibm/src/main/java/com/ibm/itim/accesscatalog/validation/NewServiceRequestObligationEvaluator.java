package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.NewAccountObligation;
import com.ibm.itim.accesscatalog.OptionalObligationResult;
import com.ibm.itim.accesscatalog.RequiredObligationResult;
import com.ibm.itim.accesscatalog.SelectExistingAccountObligation;
import com.ibm.itim.accesscatalog.ValidationError;
import com.ibm.itim.accesscatalog.ValidationWarning;
import com.ibm.itim.accesscatalog.utils.SystemConfigHelper;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.access.AccountHelper;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Evaluates new account obligations.
 */
public class NewServiceRequestObligationEvaluator
    implements IObligationEvaluator
{
    private static String CLASS_NAME = NewServiceRequestObligationEvaluator.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    public static final String MISSING_REQUIRED_ATTRS =
        "com.ibm.itim.accesscatalog.validation.MISSING_REQUIRED_ATTRIBUTES";

    private SystemUserEntity requester = null;
    private PersonEntity requestee = null;
    private ManagedServiceAccessRequest newServiceRequest = null;
    private Collection<AccountEntity> existingAccounts = null;

    private DistinguishedName tenantDN = null;
    private ServiceEntity serviceEntity = null;
    private SystemConfigHelper systemConfigHelper = null;

	/**
	 * Constructor
	 * 
	 * @param requester The user making the request on behalf of requestee.
	 * @param requestee The user who will receive new managed account and/or group membership.
	 * @param newRequest The managed directory service access request.
	 * @param existingAccounts Accounts already belonging to the requestee.
	 */
    NewServiceRequestObligationEvaluator(
        SystemUserEntity requester,
        PersonEntity requestee,
        ManagedServiceAccessRequest newRequest,
        Collection<AccountEntity> existingAccounts)
    {
        this.requester = requester;
        this.requestee = requestee;
        this.newServiceRequest = newRequest;
        this.existingAccounts = existingAccounts;
    }
    
	/**
	 * {@inheritDoc}
	 */
    public List<IValidationResult> evaluateObligations(
    		IValidationResult.ValidationLevel level) throws ValidationException
    {
        NewAccountObligation newAccountObligation = null;
        SelectExistingAccountObligation selectAccountObligation = null;
        Collection<AccessCatalogItem> newAccountTargets = new ArrayList<AccessCatalogItem>();
        List<IValidationResult> results = new ArrayList<IValidationResult>();

		try {
			// An empty added-access list skips all checks, so an empty result list is returned.
			if (this.newServiceRequest.getAddedAccessList().size() > 0) {
				if (this.newServiceRequest.getServiceAccess() != null) {
					// service access always needs a new account
					newAccountObligation = new NewAccountObligation((Service) getService().getDirectoryObject());
					newAccountTargets.add(this.newServiceRequest.getServiceAccess());
				}
		
				// With no account on the service, every requested group goes onto the new
				// account's targets instead of an existing account.
				if (this.existingAccounts.size() == 0) {
					if (newAccountObligation == null) {
						// create new obligation to hold group info if we haven't already
						newAccountObligation = new NewAccountObligation((Service) getService().getDirectoryObject());
					}
					// user does not have an account with this service, so add all group targets
					newAccountTargets.addAll(this.newServiceRequest.getGroupAccess());
				} else if (this.existingAccounts.size() > 0) {
					// user has already has existing accounts - check if new groups need to be added
					List<Account> accountSelectionList = new ArrayList<Account>();
					AccessAuthority accessAuth = new AccessAuthority();
					StringBuffer acctInfos = new StringBuffer();
					// check if existing account has the groups requested
					for (AccountEntity acctEntity : existingAccounts) {
						// for each account, see if it already contains all requested groups
						Set<DistinguishedName> existingGroupsOnAccount = getGroupsOnAccount(acctEntity);
						// The requested group DNs are the same for every account, so the result of
						// this call is the same on each pass.
						Set<DistinguishedName> requestedGroupDNs = getRequestedGroupDNs();
						// If no groups were requested, the empty set is always contained, so no
						// account is selected and no error is raised.
						if (!existingGroupsOnAccount.containsAll(requestedGroupDNs)) {
							// missing at least one group, 
							if (accessAuth.isClassOperationAllowed(requester, acctEntity, "addGroupMember")) {
								// can add group to account
								accountSelectionList.add(((Account) acctEntity.getDirectoryObject()));
							} else {	// not auth'd for this account - remember it for the error
										acctInfos.append(acctEntity.getDirectoryObject().getName());
										acctInfos.append(", "); 
										}
						}
					}
					
					// Any one authorized account is enough to offer selection instead of the
					// error.
					if (accountSelectionList.size() > 0) {
						// add obligation to pick from any of the possible selections
						selectAccountObligation =
							new SelectExistingAccountObligation((Service) getService().getDirectoryObject(), accountSelectionList);
					} else if (this.newServiceRequest.getGroupAccess().size() > 0) {
						// If the account selection list is empty, then the user is not authorized to add
						// groups to any of the user's existing accounts, so return the single
						// unauthorized error.
						AccessCatalogItem groupAccess = this.newServiceRequest.getGroupAccess().iterator().next();
						if (acctInfos != null && acctInfos.length() > 0) {
							acctInfos.delete(acctInfos.lastIndexOf(","), (acctInfos.length() -1));	// delete last comma
						}
						// displayed the group, service and accounts are not authorized for.
						Object args[] =
							new Object[] {
								groupAccess.getName(),
								((Service) getService().getDirectoryObject()).getName(),
								acctInfos.toString()};
						    IValidationResult vError =
								new ValidationError(
									"com.ibm.itim.accesscatalog.validation.NOT_AUTHORIZED_ERROR_WITH_ADDITIONAL_INFO",
									args);
							results.add(vError);
					}
				}

				// The supporting-data evaluator is only built when a new account will be created,
				// so its directory lookups are skipped otherwise.
				if (newAccountObligation != null) {
					// we have new account to create - now, see if there are other attributes we need to set
					NewAccountSupportingDataEvaluator supportingDataEvaluator =
						new NewAccountSupportingDataEvaluator(getTenantDN(), this.requester, this.requestee, getService());
					AttributeValues attrPermissions = supportingDataEvaluator.getAttrPermissions();
					boolean hasMissingRequiredAttrs =
						supportingDataEvaluator.missingDefaultsForRequiredAtts();

					// Outside full submission validation with no attribute permissions, no result
					// is added for the new account obligation at all.
					if (level == IValidationResult.ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION
						|| (attrPermissions != null && attrPermissions.size() > 0)) {
						// we have additional data to collect - get account defaults
						AttributeValues defaultValues = supportingDataEvaluator.getAccountDefaults();
						newAccountObligation.setAttrPermissions(attrPermissions);
						// At non-submission levels the defaults are shown to the requester, so
						// values the requester cannot read are stripped first.
						if (level != IValidationResult.ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION) {
							// removeValuesWithNoReadPermission - dont want to leak any user data
							supportingDataEvaluator.removeValuesWithNoReadPermission(defaultValues);
						} else {
							// Check to see that the passed in values have all required fields.
							Set<String> requiredAttributes = new AccountAttributesHelper(this.requestee.getDirectoryObject().getTenantDN(), this.serviceEntity).
								getMissingRequiredAttributes(defaultValues);
							// A missing required attribute yields a warning, and the password is
							// then left unencrypted in the defaults.
							if (requiredAttributes.size() > 0) {
								results.add(new ValidationWarning(MISSING_REQUIRED_ATTRS, new Object[]{requiredAttributes}));
							} else {
								// we are all set with the hidden password field.
								encryptPasssword(defaultValues);
							}
						}
						
						newAccountObligation.setAccountDefaults(defaultValues);
						newAccountObligation.setRequiredAttributes(supportingDataEvaluator.getRequiredAttributes());
						// See if this service is excluded from password synchronization
						Account account = new Account();
						// A transient account that carries only the service DN lets AccountHelper
						// read the service's password-sync bypass setting.
						account.addAttribute(new AttributeValue("erservice", this.getService().getDistinguishedName()));
						AccountHelper acctHelper = new AccountHelper(account);
						boolean isServiceExcludedFromPasswordSynch = acctHelper.isBypassPasswordsynch();
						newAccountObligation.setServiceExcludedFromPasswordSynch(isServiceExcludedFromPasswordSynch);
						// Only set password rules if password synchronization is not enabled
						// or a password has been specified.
						if (!isPasswordSynchEnabled() || defaultValues.containsKey("erpassword")) {
							// Get the password rules for display and validation
							newAccountObligation.setPasswordRules(supportingDataEvaluator.getPasswordRules());
						}
					
						// We have done our last check for accounts
						if (!hasMissingRequiredAttrs) {
							// There are no missing required attributes, so the new account obligation is optional.
							newAccountObligation.setActionRequired(false);
							results.add(new OptionalObligationResult(newAccountObligation, newAccountTargets));
						} else {
							// Missing required attributes need to be supplied.
							newAccountObligation.setActionRequired(true);
							results.add(new RequiredObligationResult(newAccountObligation, newAccountTargets));
						}
					}
				}
		
				// The selection obligation targets only the requested groups, never the service
				// access item.
				if (selectAccountObligation != null) {
					if (selectAccountObligation.isActionRequired() != true) {
						results.add(
							new OptionalObligationResult(
								selectAccountObligation,
								this.newServiceRequest.getGroupAccess()));
					} else {
						results.add(
							new RequiredObligationResult(
								selectAccountObligation,
								this.newServiceRequest.getGroupAccess()));						
					}
				}
			}
		} catch (ObjectNotFoundException e) {
			// Each data-layer failure is logged at debug level and rethrown as a
			// ValidationException with the same message id and tokens.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "evaluateObligations", e);
			StandardExceptionParameters sep =
				new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "evaluateObligations", e);
			StandardExceptionParameters sep =
				new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ApplicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "evaluateObligations", e);
			StandardExceptionParameters sep =
				new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "evaluateObligations", e);
			StandardExceptionParameters sep =
				new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		}
        return results;
    }
    
    /**
     * Collects the DNs of the account's current groups so they can be compared as a set against
     * the requested group DNs.
     */
    protected Set<DistinguishedName> getGroupsOnAccount(AccountEntity acctEntity)
    	throws ModelCommunicationException, ObjectNotFoundException {
    	Set<DistinguishedName> groupDNs = new HashSet<DistinguishedName>();
        for (GroupEntity gEntity : acctEntity.getGroups()) {
        	groupDNs.add(gEntity.getDistinguishedName());
        }
        return groupDNs;
    }
    
    protected Set<DistinguishedName> getRequestedGroupDNs() {
    	Set<DistinguishedName> groupDNs = new HashSet<DistinguishedName>();
    	for (AccessCatalogItem catalog : this.newServiceRequest.getGroupAccess()) {
    		groupDNs.add(catalog.getEntityDN());
    	}
    	return groupDNs;
    }
    
    /**
     * The service is looked up once per evaluator and cached; later calls reuse the same entity.
     */
    protected ServiceEntity getService() throws ObjectNotFoundException, ModelCommunicationException {
		if (this.serviceEntity == null) {
			this.serviceEntity =
					(ServiceEntity) new ServiceSearch().lookup(
							this.newServiceRequest.getServiceDN());
		}
		return this.serviceEntity;
	}

	/**
	 * The tenant comes from the service entry, not from the requestee.
	 */
	protected DistinguishedName getTenantDN() throws ObjectNotFoundException, ModelCommunicationException			{
		if (this.tenantDN == null) {
			this.tenantDN = getService().getDirectoryObject().getTenantDN();
		}
		return this.tenantDN;
	}

	/**
	 * Built lazily for the service's tenant; the first call may trigger the service lookup.
	 */
	protected SystemConfigHelper getSystemConfigHelper()  throws ObjectNotFoundException, ModelCommunicationException{
		if (this.systemConfigHelper == null) {
			this.systemConfigHelper = new SystemConfigHelper( getTenantDN());
		}
		return this.systemConfigHelper;
	}

	protected boolean isPasswordSynchEnabled() throws ObjectNotFoundException, ModelCommunicationException
	{
		return getSystemConfigHelper().isPasswordSynchEnabled();
	}

	protected boolean isPasswordEditingAllowed() throws ObjectNotFoundException, ModelCommunicationException
	{
		return getSystemConfigHelper().isPasswordEditingAllowed();
	}
	
	/**
	 * Replaces the erpassword bytes in place with their encrypted form, so it must run at most
	 * once on a given set of values.
	 */
	private void encryptPasssword(AttributeValues attributes) {
        // Null attributes or a missing password leave the values unchanged.
        if (attributes != null) {
        	AttributeValue pwdAttr = attributes.get("erpassword");
        	if (pwdAttr != null) {
        		byte[] pwd = (byte[]) pwdAttr.getBytes();
        		pwdAttr.setBytes(EncryptionManager.getInstance().encrypt(pwd));
        	}
        }
    }
}

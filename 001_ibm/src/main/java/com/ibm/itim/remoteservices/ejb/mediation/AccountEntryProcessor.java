/*
 * Reconciles the accounts a remote service reports against the accounts stored locally for that
 * service. The public constructor resolves the service's profile and, unless the query is
 * supporting-data only, loads the existing local accounts into an AccountReconCache keyed by UID
 * and prepares the exclusion list and orphan adoption script. process is called once per remote
 * entry: it skips excluded identities, encrypts a reported password, matches the entry by UID,
 * adopts an orphan when an owner is found, then updates the existing account or creates a new
 * owned or orphaned one. When the service checks policy, compliance is evaluated and failing
 * accounts and compliance-issue DNs are collected in transactional lists. done runs last and
 * deletes the cached local accounts that no remote entry hit.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.AccessInfo;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.AccountTable;
import com.ibm.itim.dataservices.model.domain.ExtendedPerson;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.IdentityExclusionList;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.ScalableAccountTable;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.policy.dynanalysis.AccountAuthority;
import com.ibm.itim.policy.dynanalysis.AccountCompliance;
import com.ibm.itim.policy.dynanalysis.ComplianceAlertOption;
import com.ibm.itim.policy.dynanalysis.EnforceableAccount;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisException;
import com.ibm.itim.remoteservices.ejb.reconciliation.AvailableReconciliationAttributes;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationAttributeIterator;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationAttributes;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery;
import com.ibm.itim.remoteservices.exception.MultiplePersonsFoundException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.transaction.UserTransactionManager;
import com.ibm.itim.util.DirectoryAttributeEqualityComparator;
import com.ibm.itim.util.DirectoryAttributeSchemaUtil;
import com.ibm.itim.workflow.apphelper.PendingRequestsManager;
import com.ibm.itim.workflow.model.type.DatabaseList;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.transaction.SystemException;

/**
 * A processor for AccountEntryHandler.  It takes cares of only account specific
 * processing.
 */
public class AccountEntryProcessor implements AccountEntryHandler.EntryProcessor {
	/**
	 * Prefixed to an attribute name to form a key in the policy properties; if that key exists,
	 * maskValidatableAttributes treats the attribute as not subject to policy validation.
	 */
	private static final String NON_VALIDATEABLE_ATTRIBUTE_PREFIX = "nonvalidateable.attribute.";
	/**
	 * Name of the properties set that maskValidatableAttributes loads to find the non-validatable
	 * attribute keys.
	 */
	private static final String ENROLEPOLICIES_PROPERTIES = "enrole.policy";
	
	/**
	 * Message keys passed to RemoteServicesException or the system log; UID_NOT_FOUND and
	 * DUPLICATE_UID abort processing of a single entry, the others describe compliance or database
	 * outcomes.
	 */
	private static final String UID_NOT_FOUND = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.UID_NOT_FOUND";
	private static final String DUPLICATE_UID = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.DUPLICATE_UID";
	private static final String EXCPT_DATABASE_ERROR = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.DATABASE_ERROR";
	private static final String ACCOUNT_DISALLOWED = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.ACCOUNT_COMPLIANCE_STATE_DISALLOWED";
	private static final String ACCOUNT_NON_COMPLIANT = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.ACCOUNT_COMPLIANCE_STATE_NON_COMPLIANT";
	private static final String COMPLIANCE_STATE_ERROR = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.ACCOUNT_COMPLIANCE_STATE_ERROR";
	private static final String NULL_ORPHAN_SCRIPT = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.NULL_ORPHAN_SCRIPT";

	/**
	 * Properties set from which getAccountChangeFormatter reads the optional custom formatter
	 * class name.
	 */
	private static final String ENROLE_PROPERTIES = "enrole";
	/**
	 * Fallback formatter, used when no custom class is configured or loading it fails; it reports
	 * as a comma-separated string the names of attributes whose values differ between the
	 * reconciled and the existing set, using the outer schemaUtil for schema-aware comparison.
	 */
	private class DefaultAccountChangeFormatter implements IAccountChangeFormatter {
		
		@Override
		public String getModifiedAttributesString(AttributeValues reconciledAttributes, AttributeValues existingAttributes) {
			// Builds the list of differing names first, then joins it; the result is passed on as
			// the remarks of an updated account.
			return getModifiedAttributesString(getModifiedAttributes(reconciledAttributes, existingAttributes));
		}
		
		/**
		 * Two passes: the first walks the existing attributes and compares each with the
		 * same-named reconciled one; the second adds reconciled attributes that exist only
		 * remotely and carry a value. Example: existing {cn=a, mail=""} and recon {cn=b, sn=c}
		 * give [cn, sn]: cn differs, mail is absent remotely and empty so it is skipped, sn is new
		 * and non-empty.
		 */
		private Collection<String> getModifiedAttributes(AttributeValues reconAttributes, AttributeValues existingAttributes) {
			Collection<String> retval = new ArrayList<String>();
			AttributeValue existingAttr;
			AttributeValueIterator existIt = existingAttributes.iterator();
			while (existIt.hasNext()) {
				existingAttr = existIt.next();
				String name = existingAttr.getName();
				AttributeValue reconAttr = reconAttributes.get(name);
				
	            //Match reconciled attribute with current.  Drop out blank attributes.
	            SchemaAttribute attrSchema
	            	= schemaUtil.getAttributeDefinition(existingAttr.getName());
	            // An attribute unknown to the schema yields null syntax and equality, which the
	            // comparator then receives as is.
	            String attrSyntaxId = (attrSchema == null) ? null : attrSchema.getSyntax();
	            String attrEquality = (attrSchema == null) ? null : attrSchema.getEquality(); 

	            
	            //If the reconciled attribute is missing AND the existing one has no value
	            //then ignore it
	            if (reconAttr == null && existingAttr.isValueEmpty()) {
	            	// An empty local attribute with no remote counterpart is not a difference, so
	            	// blank attributes never show up as changes.
	            	continue;
	            }
	            
	            //If they are equal then we need to continue to the next attribute.
	            if (DirectoryAttributeEqualityComparator.equals(attrSyntaxId, attrEquality, existingAttr, reconAttr)) {
	            	continue;
	            } 
	            
	            //They are different 
	            retval.add(name);
			}
			
			//Now check to see if there are any attributes in the reconAttributes that were not also in the existing set
			AttributeValueIterator reconIt = reconAttributes.iterator();
			while (reconIt.hasNext()) {
				AttributeValue reconAttr = reconIt.next();
				String name = reconAttr.getName();
				// Attributes present in both sets were already judged in the first pass; here only
				// a missing local counterpart matters.
				existingAttr = existingAttributes.get(name);
				
		        //If the existing is null and the new value is not empty then they are different
				if (existingAttr == null && !reconAttr.isValueEmpty()) {
					retval.add(name);
				}
			}
			
			return retval;
		}
		
		/**
		 * Null or empty input yields an empty string; the separator is written only between names,
		 * so there is no trailing comma.
		 */
		private String getModifiedAttributesString(Collection<String> modifiedAttributes) {
			StringBuffer modifiedAttrs = new StringBuffer();
			if (modifiedAttributes != null) {
				Iterator<String> itr = modifiedAttributes.iterator();
				while (itr.hasNext()) {
					String name = itr.next();
					modifiedAttrs.append(name);
					if (itr.hasNext()) {
						modifiedAttrs.append(",");
					}
				}
			}
			return modifiedAttrs.toString();
		}
	}
    /**
     * The trace logger receives debug detail; messageLogger receives the keyed warnings and
     * errors.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccountEntryProcessor.class);
    private static final SystemLog messageLogger = SystemLog.getInstance();
    private static final String CLASS_NAME = AccountEntryProcessor.class.getName();
    /**
     * Shared reconciliation report that receives one entry per processed outcome and its counters.
     */
    private final ServiceProviderReconciliationReport report;
    private final ServiceEntity serviceEntity;
    private final Service service;
    private final String accountObjectProfileName;
    private final String serviceProfileName;
    private final String accountClassName;
    /**
     * UID-keyed cache of local accounts: getUnmodifiedAccountMap fills it at start,
     * findAccountForEntry marks the entries that remote data matched, and done removes the local
     * accounts of entries left without a hit.
     */
    private final AccountReconCache accountReconCache = new AccountReconCache();

    /**
     * When false, updateExistingAccount drops reconciled attributes that queued modify requests on
     * this account will change.
     */
    private final boolean lockWhileReconciling;
    private final DistinguishedName tenantDN;
    private final DistinguishedName orgDN;
    /**
     * Accounts found disallowed or non-compliant; both lists are appended through
     * addToDatabaseList, inside a user transaction and while holding the list's monitor.
     */
    private final List<EnforceableAccount> disallowedAccounts = new DatabaseList();
    private final List<EnforceableAccount> nonCompliantAccounts = new DatabaseList();
    /**
     * Holds one collection of compliance-issue DNs per account whose issues were removed, either
     * by deletion or by becoming compliant.
     */
    private final List complianceIssues= new DatabaseList();
	private final ReconciliationAttributes reconciliationAttributes;
    /**
     * Either the configured custom formatter or DefaultAccountChangeFormatter; fixed for the life
     * of the processor.
     */
    private final IAccountChangeFormatter accountChangeFormatter; 

    /**
     * When true, the constructor stops after the basic setup and done does nothing, so the cache
     * stays empty and the exclusion list and adoption script stay null.
     */
    private boolean bIsSupportingDataOnlyRecon;
	/**
	 * Stays null when the tenant has no exclusion list; process checks for null before consulting
	 * it.
	 */
	private IdentityExclusionList identityExclusionList;
    /**
     * Set to true by setFailedPolicy and not reset anywhere in this class.
     */
    private boolean policyFailureDetected;
    private PersonSearch personSearch = new PersonSearch();
    /**
     * Null when built by the protected constructor or in supporting-data-only mode;
     * findPersonForAccountByScript then falls back to the alias search.
     */
    private OrphanAdoptionScript orphanAdoptionScript = null;
    /**
     * Assigned only in the public constructor; it derives UIDs and RDNs from attribute sets and
     * performs creates and attribute updates.
     */
    private AccountRequestHandler accountRequestHandler = null;
    /**
     * Starts false but both constructors set it true; an unfiltered load that finds no local
     * accounts clears it, so findAccountForEntry skips per-UID directory queries that could not
     * match.
     */
    private boolean foundLocalAccounts;
    /**
     * Created lazily by getAccountTable and reused for every single-UID lookup in the run.
     */
    private AccountTable accountTable = null;
    /**
     * Supplies schema definitions to the attribute comparisons in the formatter and in
     * compareAttributes.
     */
    private DirectoryAttributeSchemaUtil schemaUtil = new DirectoryAttributeSchemaUtil();

    /**
     * Resolves the service, its profile, account class and profile name, and the request handler,
     * then picks the reconciliation attribute set; every ModelException is rewrapped as a
     * RemoteServicesException carrying the same message id and tokens.
     */
    public AccountEntryProcessor(ServiceEntity serviceEntity, DistinguishedName orgDN, DistinguishedName tenantDN,
    		boolean lockWhileReconciling, ReconciliationQuery reconciliationQuery,
            ServiceProviderReconciliationReport report, String requestID)
            throws RemoteServicesException {
        this.serviceEntity = serviceEntity;
        this.orgDN = orgDN;
        this.tenantDN = tenantDN;
        this.lockWhileReconciling = lockWhileReconciling;
        this.report = report;
        // A null query counts as a full reconciliation, not supporting-data only.
        this.bIsSupportingDataOnlyRecon = reconciliationQuery != null
			? reconciliationQuery.isSupportDataOnlyQuery()
            : false;
        this.accountChangeFormatter = getAccountChangeFormatter();
        try {
            service = (Service)serviceEntity.getDirectoryObject();
            serviceProfileName = service.getServiceProfileName();
            ServiceProfile serviceProfile = (ServiceProfile) ProfileLocator.getProfileByName(
                    tenantDN, serviceProfileName);
            accountClassName = serviceProfile.getAccountClass();
            accountObjectProfileName = serviceProfile.getAccountProfileName();
            accountRequestHandler = AccountRequestHandler.gInstance(accountObjectProfileName, tenantDN);
            // A query listing attributes restricts all masking and comparison to those attributes;
            // with no query or an empty list, every attribute available for the account class is
            // reconciled.
            if (reconciliationQuery != null
                    && reconciliationQuery.getAttributes() != null
                    && !reconciliationQuery.getAttributes().isEmpty()) {
            	reconciliationAttributes = reconciliationQuery.getAttributes();
            } else {
            	reconciliationAttributes = new AvailableReconciliationAttributes(
            			accountClassName);
            }
            // All final fields are set by this point, so the early return is legal; the non-final
            // state keeps its defaults, as done expects in this mode.
            if (bIsSupportingDataOnlyRecon)
            {
                traceLogger.text(
            		Level.DEBUG_MAX, CLASS_NAME, "AccountEntryHandler",
					"Service name="
                    	+ service.getName()
                    	+ "SupportingDataOnlyRecon=true");
                // There's no further initialization that we should do in this case
                return;
            }
            // A null query gives an empty filter, which getUnmodifiedAccountMap treats as a
            // request for every local account of the service.
            String filter=null;
            if (reconciliationQuery!=null)
            	filter = reconciliationQuery.getFilter();
            else
            	filter ="";
                    
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "AccountEntryHandler",
                             "Service name=" + service.getName() +
                             ", Filter=" + filter);

            // Set before the load because only the unfiltered branch of getUnmodifiedAccountMap
            // may clear it.
            this.foundLocalAccounts  = true;
            getUnmodifiedAccountMap(filter);
            
            // A tenant without an exclusion list is not an error; the field stays null and no
            // entry is excluded.
            try {
        		identityExclusionList = new IdentityExclusionList(tenantDN);
        	} catch (ObjectNotFoundException excp) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "AccountEntryHandler",
				"No excluded identity list found");        		
        	}
            // Built for the tenant and the service's organization; whether it holds a script is
            // decided later by isScript.
            orphanAdoptionScript = new OrphanAdoptionScript(tenantDN, serviceEntity.getOrganization(),
                    serviceEntity);
        } catch (ModelException e) {
            // Convert all exceptions to the RemoteServicesException
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        }
    }
    
    
    // Constructor taking already resolved service data
    protected AccountEntryProcessor(
    			ServiceProviderReconciliationReport report, ServiceEntity serviceEntity, Service service, String accountObjectProfileName,
    			String serviceProfileName, String accountClassName, boolean lockWhileReconciling, DistinguishedName tenantDN,
    			DistinguishedName orgDN, ReconciliationAttributes reconciliationAttributes)
    {
    	// Takes already resolved service data and does no directory work: the cache is not
    	// preloaded and no request handler, exclusion list or adoption script is set, while
    	// supporting-data-only mode stays off.
    	this.report = report;
    	this.serviceEntity = serviceEntity;
    	this.service = service;
    	this.accountObjectProfileName = accountObjectProfileName;
    	this.serviceProfileName = serviceProfileName;
    	this.accountClassName = accountClassName;
    	this.lockWhileReconciling = lockWhileReconciling;
    	this.tenantDN = tenantDN;
    	this.orgDN = orgDN;
    	this.reconciliationAttributes = reconciliationAttributes;
    	// With the cache empty, this makes findAccountForEntry query the directory for every
    	// remote UID.
    	this.foundLocalAccounts = true;
    	this.accountChangeFormatter = getAccountChangeFormatter();
    }
    

    // Inherited from EntryProcessor

    @Override
    public void process(SearchResult searchResult, AccountEntryHandler.ReconciliationStatistics stats)
            throws RemoteServicesException {
        
        // The UID comes from the entry's DN; an entry whose DN yields no UID aborts with
        // UID_NOT_FOUND and the DN as token.
        String userID = AccountRequestHandler.getUidFromDN(searchResult.getDN());
        if (userID == null)
        {
            traceLogger.text(
                Level.DEBUG_MIN, CLASS_NAME, "process",
                    "UID value not found for entry rdn: "
                        + searchResult.getDN());
            throw new RemoteServicesException(UID_NOT_FOUND,
            		new Object[] {searchResult.getDN()}, null);
        }
        
        // Exclusion is checked against the service profile name and UID; an excluded entry is
        // counted and skipped before any cache or directory work.
        if (identityExclusionList!=null && identityExclusionList.isIdentityExcluded(serviceProfileName, userID)) {
            traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "process",
            		userID + " is on the excluded account list. Ignoring entry.");
            stats.excluded++;
            return;
        } 
        
        AttributeValues attributeValues = searchResult.getAttributeValues();
        // the service reports the password as it is set there: the account keeps it encrypted
        AttributeValue password = attributeValues.get("erpassword");
        // The reported password is replaced in the same attribute set by its encrypted form, so
        // comparisons and updates further on see only the encrypted value; byte arrays are decoded
        // as UTF-8, other values go through String.valueOf.
        if (password != null && !password.isValueEmpty()) {
            Object plain = password.getSingleValue();
            attributeValues.put(new AttributeValue("erpassword", com.ibm.itim.util.EncryptionManager.getInstance().encrypt(
                    plain instanceof byte[] ? new String((byte[]) plain, java.nio.charset.StandardCharsets.UTF_8) : String.valueOf(plain))));
        }
        // All matching, adoption, creation and update work happens there, with stats updated along
        // the way.
        addOrModifyAccount(attributeValues, stats);
        
    }
    
    

    // Inherited from EntryProcessor

	@Override
    public void done(AccountEntryHandler.ReconciliationStatistics stats)
            throws RemoteServicesException {
        // No local accounts were cached in this mode, so there is nothing to clear.
        if (bIsSupportingDataOnlyRecon)
        {
            // Since this is supporting data only recon, then we don't need to look for
            // unreconciled accounts at all.
            traceLogger.text(
            		Level.DEBUG_MID, CLASS_NAME, "clearUnreconciledAccounts",
                		"SupportingDataOnlyRecon=true: noop");
            return;
        }

        traceLogger.text(
			Level.DEBUG_MAX, CLASS_NAME, "clearUnreconciledAccounts",
			    "Clearing previously existing accounts not returned by recon");
        // The counter is reset before counting; the finally block logs it even when a removal
        // fails partway.
        stats.existingDeleted.set(0);

        // Remaining cached accounts that were not hit during the reconciliation run
        // are "old" existing accounts that are to be removed
        try
        {
        	// One search object serves every lazy lookup in the loop.
        	AccountSearch accountSearch = new AccountSearch();
         
        	// Each cache entry is visited once; removals already done stay done if a later one
        	// throws.
        	for (Iterator<AccountReconCache.AccountEntityHit> it = accountReconCache.values().iterator(); it.hasNext(); )
        	{
        		AccountReconCache.AccountEntityHit cacheEntry = it.next();
        		// A set hit flag means a remote entry matched this UID during the run, so the
        		// account is kept.
        		if (cacheEntry.getHitFlag())
        			continue; //hit during recon, do nothing
        		
        		// The cache holds either a loaded AccountEntity or just its DN; a DN is resolved
        		// here, and a DN that no longer exists is treated as already deleted and skipped.
        		Object object = cacheEntry.getAccountEntityorDN();
        		AccountEntity accountEntity = null;
        		if (object instanceof AccountEntity) {
        			accountEntity = (AccountEntity) object;
        		} else if (object instanceof DistinguishedName) {
        			try {
        				accountEntity = accountSearch.lookup((DistinguishedName)object);
        			} catch (ObjectNotFoundException onfex) {
        				//conditions of concurrent deletion
        				traceLogger.text(
                        		Level.DEBUG_MID,
                        		CLASS_NAME,
        						"clearUnreconciledAccounts",
        						"Account cache object not  found in directory, assuming already deleted by another process: "
        								+ ((DistinguishedName)object).getAsString());
        			}	
        		} else {
        			traceLogger.text(Level.DEBUG_MIN,
        						CLASS_NAME, "clearUnreconciledAccounts",
        								"Internal Error - Recon cache object is not instanceof AccountEntity or DistinguishedName");
        		}
        		
        		
        		if (accountEntity != null) {
	            	Account tmpAccount = (Account)accountEntity.getDirectoryObject();
	            	AttributeValues attributeValues = tmpAccount.getAttributes();
	                // The UID is taken again from the stored attributes for the removal call.
	                String uid = accountRequestHandler.getUID(attributeValues);
	                clearUnreconciledAccount(uid, accountEntity);
	                // Counted after clearUnreconciledAccount returns, which also happens when it
	                // finds the account already gone.
	                stats.existingDeleted.incrementAndGet();
                }
            }
        }
        catch (ModelCommunicationException e)
        {
            traceLogger.exception(
				    Level.DEBUG_MIN, CLASS_NAME, "clearUnreconciledAccounts", e);
            
            // Communication and removal failures end the whole clearing pass.
            throw new RemoteServicesException(e.getMessageId(),
                e.getTokens(), e);
        } 
        catch (ModelRemoveException e) 
        {
            traceLogger.exception(
				    Level.DEBUG_MIN, CLASS_NAME, "clearUnreconciledAccounts", e);
            
            throw new RemoteServicesException(e.getMessageId(),
                e.getTokens(), e);
        }
        finally {       
            traceLogger.text(
				    Level.DEBUG_MID, CLASS_NAME, "clearUnreconciledAccounts",
                        "Number of Residual Accounts cleared = "
                        + stats.existingDeleted);
        }
        
    }

    
    
    // ============== Accessors/processor specific API

    public List<EnforceableAccount> getDisallowedAccounts()
    {
        // These getters return the live lists and cache held by this processor, so callers see
        // later additions.
        return disallowedAccounts;
    }


    public List<EnforceableAccount> getNonCompliantAccounts()
    {
        return nonCompliantAccounts;
    }


    public List getComplianceIssues()
    {
        return complianceIssues;
    }


    public AccountReconCache getAccountReconCache()
    {
        return accountReconCache;
    }


    public String getServiceName()
    {
        return service.getName();
    }


    public ServiceEntity getServiceEntity()
    {
        return serviceEntity;
    }

    
    public boolean isServiceCheckingPolicy() {
        // Reads the flag from the service resolved at construction.
        return service.isCheckingPolicy();
    }


    public boolean isPolicyFailureDetected()
    {
        // True once any new account was recorded as disallowed or non-compliant through
        // setFailedPolicy.
        return policyFailureDetected;
    }


    /**
     * Loads local accounts of the service into the cache keyed by UID, using the filter when
     * non-empty and all accounts otherwise; the result set is closed in finally and lookup
     * failures are rewrapped.
     */
    private void getUnmodifiedAccountMap(String filter) throws RemoteServicesException {
        SearchResults accounts = null;

        try {
            // A fresh table is used here; single-UID lookups later use the lazily built
            // accountTable instead.
            ScalableAccountTable accountTable = new ScalableAccountTable(serviceEntity, true);
            if(filter!=null && filter.length()>0)
                accounts=accountTable.getByFilter(filter);
            else {
                // Remember whether there are any local accounts on the service at all,
            	// so that lookups of single accounts can be skipped otherwise
                accounts=accountTable.getAll();
                // A filtered load leaves the flag true, since accounts outside the filter may
                // still match remote entries and must be found by query.
                foundLocalAccounts = !accounts.isEmpty();
            }
            SearchResultsIterator itor = accounts.iterator();
            while(itor.hasNext()) {
                AccountEntity accountEntity = (AccountEntity) itor.next();
                Account account = (Account) accountEntity.getDirectoryObject();
                AttributeValues attributeValues =
                    new AttributeValues(account.getAttributes().values());
                String uid = accountRequestHandler.getUID(attributeValues);
                // The cache entry starts without a hit; findAccountForEntry marks it when a remote
                // entry carries this UID.
                accountReconCache.addExistingLocalAccount(uid, accountEntity);
                // Make sure we don't retain the original context inside this
                // Iteration
                itor.remove();
            }
                       
            if(traceLogger.isLoggable(Level.DEBUG_MID))
                traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "getUnmodifiedAccountMap",
                                 " found " + accountReconCache.size() +
                                 " existing account entries, filter \"" + filter +
                                 "\".");
        }
        catch (ObjectNotFoundException e) {
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        }
        catch (PartialResultsException e) {
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        }
        catch (ModelCommunicationException e) {
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        }
        finally {
            if (accounts != null) {
                // Closing in finally releases the search even when iteration throws.
                accounts.close();
            }
        }
    }

    /**
     * Main per-entry path: find the local account, adopt it when orphaned and an owner turns up,
     * then update it; with no local account, find an owner and create an owned or orphaned
     * account.
     */
    protected void addOrModifyAccount(AttributeValues attributeValues, AccountEntryHandler.ReconciliationStatistics stats)
        throws RemoteServicesException {
        PersonEntity accountOwner;
        AccountEntity accountEntity;
        MultiplePersonsFoundException ex = null;

        // Counters rise before any work, so an entry that later fails is still counted as
        // processed.
        stats.totalAccounts.incrementAndGet();
        getReport().incrementEntriesProcessed();

        // Used only for tracing in this method.
        String remoteRDN = getAccountRequestHandler().getRDN(attributeValues);
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "addOrModifyAccount",
        		"processing " + remoteRDN);
        
        // May throw DUPLICATE_UID when the same UID already arrived earlier in this run.
        accountEntity = findAccountForEntry(attributeValues);
		boolean adoptedAccount = false;
        // Check to see if we need to adopt this orphaned account.
        if (accountEntity != null
        		&& accountEntity.isOrphan()) {
            // A MultiplePersonsFoundException is held rather than thrown, so the account is still
            // updated as an orphan and the exception is raised afterwards.
            try {
                accountOwner = findPersonForAccountByScript(attributeValues);
            } catch (MultiplePersonsFoundException me) {
                ex = me;
                accountOwner = null;
            }

	        if (accountOwner != null) {
	            traceLogger.text(Level.DEBUG_MID, CLASS_NAME,"addOrModifyAccount",
	                    "Adoption script returned an owner for existing orphan account: " +
	                    "Adopting " + remoteRDN);
	             
				try {
		             
	                //Add the ownership type Attribute to the account if specified      
	                if (attributeValues.get("eraccountownershiptype") != null) {
	                    // A reported or script-supplied ownership type is added to the account
	                    // before adopt runs.
	                    accountEntity.getDirectoryObject()
	                        .addAttribute(attributeValues.get("eraccountownershiptype"));
	                }
	
	                // Adoption gives the account an owner; the entity is then looked up again so
	                // the update below compares against, and checks isOrphan on, the post-adoption
	                // state.
	                accountEntity.adopt(accountOwner);
	                //Get an up-to-date snapshot of the account
					accountEntity = new AccountSearch().lookup(accountEntity.getDistinguishedName());
	                // Forces a policy check in updateExistingAccount when the service checks
	                // policy, since a new owner can change compliance without any attribute
	                // change.
	                adoptedAccount = true;
	                stats.orphansAdopted.incrementAndGet();
				} catch (ModelCommunicationException e) {
				    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
				                     "addOrModifyAccount",
				                     "Orphan Adopt failed for account \"" +
				                     remoteRDN + "\": " +  e.getMessage());
	                // Each adoption failure is traced with the RDN and rewrapped, ending
	                // processing of this entry.
	                throw new RemoteServicesException(e.getMessageId(),
	                        e.getTokens(), e);
				} catch (ModelIntegrityException e) {
				    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
				                     "addOrModifyAccount",
				                     "Orphan Adopt failed for account \"" +
				                     remoteRDN + "\": " +  e.getMessage());
	                throw new RemoteServicesException(e.getMessageId(),
	                        e.getTokens(), e);
				} catch (ObjectNotFoundException e) {
				    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
				                     "addOrModifyAccount",
				                     "Orphan Adopt failed for account \"" +
				                     remoteRDN + "\": " +  e.getMessage());
				    throw new RemoteServicesException(e.getMessageId(),
	                    e.getTokens(), e);
				}
	        }

        }
        
       
			
       	// An existing account, adopted or not, is updated and the held exception, if any, is
       	// thrown only after the update.
       	if (accountEntity != null) {
           	// Let the exception above get thrown to the calling method
           	// after the account has been updated.
           	traceLogger.text( Level.DEBUG_MID, CLASS_NAME, "addOrModifyAccount",
           				"Updating existing account: " + remoteRDN);
            updateExistingAccount(accountEntity, attributeValues, adoptedAccount, stats);
            if (ex != null) {
            	throw ex;
            }
            return;
        }


        // Cleared because the new-account path runs the adoption script again and may record its
        // own exception.
        ex = null;
        try {
         	accountOwner = findPersonForAccountByScript(attributeValues);
        } catch (MultiplePersonsFoundException me) {
           	ex = me;
           	accountOwner = null;
        }
             
        // Only reconciliation attributes are stored on a new account.
        AttributeValues maskedAttributes = maskAttributes(attributeValues);
       	
        if (accountOwner != null) {
           	//If ownership type is specified in the attribute list then put it in the attrs
           	if (attributeValues.get("eraccountownershiptype") != null) {
           		// The ownership type is re-added after masking, which would otherwise drop it
           		// unless it is a reconciliation attribute.
           		maskedAttributes.put(attributeValues.get("eraccountownershiptype"));   						
           	}
   		
            traceLogger.text(Level.DEBUG_MID, CLASS_NAME,"addOrModifyAccount",
       				"Creating a new owned account: " + remoteRDN);
           	createForPersonAccount(accountOwner, maskedAttributes, remoteRDN, stats);
        } else {
            traceLogger.text(Level.DEBUG_MID, CLASS_NAME,"addOrModifyAccount",
        				"Creating an orphaned account: " + remoteRDN);
            // Reached when no owner was found or several matched; in the latter case the orphan is
            // created before the held exception is thrown.
            createOrphanedAccount(maskedAttributes, stats);
        }

        if (ex != null) {
        	throw ex;
        }
    }

    // Clear unreconciled account based on rdn string
    private void clearUnreconciledAccount(String remoteRDN, AccountEntity accountEntity)
    throws ModelCommunicationException, ModelRemoveException, RemoteServicesException
    {
    	
        try
        {
        	// The removal is reported before the delete runs, so the report keeps the entry even
        	// if the account turns out to be gone already.
        	ReconciliationAccountEntry entry =
        		new ReconciliationAccountEntry(
			((Account)accountEntity.getDirectoryObject()).getUserId(),
			"", //compliance is not reported for removed accounts
			"",
			"RL", "");
       		report.addProcessedEntry(entry);
        	report.incrementRemoveLocalAccountsCount();

            /*
             * For any compliance state other than compliant, we
             * look for existing compliance issues to clean up since we are deleting the account.
             */
            Account account = (Account)accountEntity.getDirectoryObject();
            Collection CIDNs = null;
            // Stored compliance 1 is counted as compliant by updateComplianceStats; for any other
            // value, the issue DNs are read before the entity is removed.
            if (account.getCompliance() != 1)
        	{
                // Do a look up.  If there are any issues, then we add them to the compliance issues
            	// Collection.
            	Collection CIs = accountEntity.getComplianceIssues();
        		// Null or empty issue collections leave CIDNs null, so nothing is added to
        		// complianceIssues.
        		if (CIs != null && !CIs.isEmpty())
        		{
        			CIDNs = new ArrayList();
        			
        			for (Iterator it = CIs.iterator();  it.hasNext();) 
        				CIDNs.add(((DirectoryObjectEntity) it.next()).getDistinguishedName());
        		}
        	}

            // Removal comes after reporting and issue collection; the DNs are added to the shared
            // list only once it has succeeded.
            accountEntity.remove();
            
            // Check the list and add.
            if (CIDNs != null) {
             	// CIDNs is a raw Collection, so the List/Object overload is chosen and the whole
             	// collection becomes a single list element.
             	addToDatabaseList(complianceIssues, CIDNs);
            } 
        }
        catch (ObjectNotFoundException e) {
        	// Thrown by the lookups or removal, this is treated as deletion by another process and
        	// not raised.
        	traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "clearUnreconciledAccount",
        		"Account object not  found in directory, assuming already deleted by another process: "
         		+ accountEntity.getDistinguishedName().getAsString());
        }
    }


    // Create for person
    protected void createForPersonAccount(PersonEntity accountOwner,
            AttributeValues attributeValues,
            String remoteRDN, AccountEntryHandler.ReconciliationStatistics stats)
            throws RemoteServicesException
    {
        AccountCompliance compliance;
        AccountEntity accountEntity;

        try
        {
            traceLogger.text(
				Level.DEBUG_MAX, CLASS_NAME, "createForPersonAccount",
                "remoteRDN = " + remoteRDN + ", checkPolicy = " +
                service.isCheckingPolicy());

            // Counted before compliance is evaluated, so owned accounts are reported even when
            // policy checking is off.
            if (accountOwner != null) {
	        	report.incrementOwnedAccounts();
	        }

        	// Without policy checking, the account is stored with compliance 0, which
        	// updateComplianceStats counts as unknown.
        	if (!service.isCheckingPolicy()) {
	            //Compliance has not been calculated
	            doCreateForPersonAccount(accountOwner, attributeValues, 0, stats);
	            return;
	        }
	         // Evaluated on the masked attributes plus any ownership type; state 0 is stored as 1,
	         // state 2 as 2, and any other state as 3.
	         compliance = AccountAuthority.evaluateCompliance(serviceEntity, accountOwner, attributeValues);
	         Person owner = (Person)accountOwner.getDirectoryObject();
	         // Example: a conforming evaluation (state 0) creates the account with
	         // eraccountcompliance 1 and adds nothing to the enforcement lists.
	         if (compliance.getComplianceState() == 0) {
		        //New account conforms to the policy
	            traceLogger.text(
					    Level.DEBUG_MID, CLASS_NAME, "createForPersonAccount",
						    "New account is allowed by policy, remoteRDN = " + remoteRDN);
		        
	            // Only the compliant branch skips setFailedPolicy and the enforcement lists.
	            doCreateForPersonAccount(accountOwner, attributeValues,
	              	 1, stats);		        
	        } else if (compliance.getComplianceState() == 2) {
		        //Account is not allowed.                
	            traceLogger.text(
					    Level.DEBUG_MIN, CLASS_NAME, "createForPersonAccount",
						    "Account not allowed, remoteRDN: " + remoteRDN);
                	messageLogger.logWarning(CLASS_NAME,
						  "createForPersonAccount",
						   ACCOUNT_DISALLOWED);
	            // we keep the account even if it is disallowed and then record a FP event
	            accountEntity =
	                    doCreateForPersonAccount(accountOwner, attributeValues,
		             	 2, stats);
		         // The disallowed account is still created; its directory object is then reported
		         // as a policy failure and queued for enforcement.
		         Account account = (Account)accountEntity.getDirectoryObject();

	            // Writes the failure report entries and sets policyFailureDetected.
	            setFailedPolicy(accountOwner, account, 2, service);

	       
	            // Carries the account, owner and full compliance result to whatever later consumes
	            // disallowedAccounts.
	            EnforceableAccount dissallowedAccount = new EnforceableAccount();
                dissallowedAccount.setAccount(account);
               dissallowedAccount.setAccountOwner(owner);
               dissallowedAccount.setCompliance(compliance);
		       addToDatabaseList(disallowedAccounts, dissallowedAccount);
		       
	        } else {
		        //Account does not conform to the policy.                
		        if(compliance.getComplianceState() != 1) {
				    // An unknown state is warned about and then handled exactly like a
				    // non-compliant result.
				    traceLogger.text(
				        Level.DEBUG_MIN, CLASS_NAME, "createForPersonAccount",
				        "Unexpected Policy Compliance state "
                        + compliance.getComplianceState()
                        + " -- assuming NON_COMPLIANT, remoteRDN = " + remoteRDN);
					
		            Object[] param = new Object[] {remoteRDN};
		            messageLogger.logWarning(CLASS_NAME, "createForPersonAccount", ACCOUNT_NON_COMPLIANT, param);
					
		        }
	            traceLogger.text(
					    Level.DEBUG_MIN, CLASS_NAME, "createForPersonAccount",
						    "New account values do not conform to policy, remoteRDN = " + remoteRDN);
	            
	            // Stored with compliance 3 and reported and queued like a non-compliant account.
	            accountEntity =
	              	 doCreateForPersonAccount(accountOwner, attributeValues,
	              			3, stats);
	            Account account = (Account)accountEntity.getDirectoryObject();
	            setFailedPolicy(accountOwner, account, 3, service);

	            EnforceableAccount nonCompliantAccount = new EnforceableAccount();
	            nonCompliantAccount.setAccount(account);
	            nonCompliantAccount.setAccountOwner(owner);
	            nonCompliantAccount.setCompliance(compliance);

		        addToDatabaseList(nonCompliantAccounts, nonCompliantAccount);
	
	        }
        } catch (PolicyAnalysisException e) {
            // Wrapped failures may come after the account was created, in which case it stays in
            // the directory.
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelIntegrityException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		} catch (ModelCommunicationException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
    }


    // Create orphaned
    private void createOrphanedAccount(AttributeValues attributeValues, AccountEntryHandler.ReconciliationStatistics stats)
            throws RemoteServicesException {
        // The UID is derived before creation so the new account can be recorded in the cache under
        // it.
        String uid = accountRequestHandler.getUID(attributeValues);

        //Print out the attributes in attributeValues                
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
        {
        	// The RDN and the full attribute dump are built only when the most detailed trace
        	// level is enabled.
        	String relativeDN = accountRequestHandler.getRDN(attributeValues);
        	
	           StringBuffer buff = new StringBuffer(1000);
	                          
	           for (AttributeValue attributeValue : attributeValues.values())
	            {
	               buff.append(attributeValue.getName())
	                   .append('=')
	                   .append(attributeValue.getValueString())
	                   .append('\n');
	            }             
	           traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "createOrphanedAccount",
	           					"RDN: " + relativeDN + ", attributeValues:\n" + buff);
        }       
       
        // The attributes arrive already masked to the reconciliation set.
        AccountEntity acctEntity = accountRequestHandler.createOrphanedAccount(
				attributeValues, accountObjectProfileName, serviceEntity);
        // Records the created account in the cache under the remote UID.
        accountReconCache.updateNewLocalAccount(uid, acctEntity);
        Account account = (Account)acctEntity.getDirectoryObject();
        stats.orphansAdded.incrementAndGet();   
        // Orphans are reported with empty compliance and owner fields.
        ReconciliationAccountEntry entry =
                new ReconciliationAccountEntry(
		           account.getUserId(),
			   "",
			   "",
			   "NO",
			   "");
		report.addProcessedEntry(entry);
    }

    // Do create for person.
    private AccountEntity doCreateForPersonAccount(PersonEntity accountOwner,
            AttributeValues attributeValues,
            int compliance, AccountEntryHandler.ReconciliationStatistics stats)
            throws RemoteServicesException
    {
        // Stores the compliance value as eraccountcompliance, creates the account for the owner,
        // records it in the cache, bumps the statistics and reports it as a new local account.
        String uid = accountRequestHandler.getUID(attributeValues);
        if (traceLogger.isLoggable(Level.DEBUG_MID)) {
            String accountRDN = accountRequestHandler.getRDN(attributeValues);
            traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "doCreateForPersonAccount",
			                             "Creating account for person, accountRDN = " +
			                             accountRDN + ", compliance = " +
			                             Account.getComplianceAsString(compliance));
        }

        // The compliance value given by the caller is written as is: 0, 1, 2 or 3.
        AttributeValue attribute = new AttributeValue(
                "eraccountcompliance", compliance);

        // This changes the caller's attribute set as well, not a copy.
        attributeValues.put(attribute);

        AccountEntity accountEntity  =
                 accountRequestHandler.createAccountForPerson(accountOwner,
				attributeValues, accountObjectProfileName, serviceEntity);
        // Records the created account in the cache under the remote UID.
        accountReconCache.updateNewLocalAccount(uid, accountEntity);
        Account account = (Account)accountEntity.getDirectoryObject();
 
        // Example: compliance 2 increments accountsUpdatedUnauthorized, so creations and updates
        // share the same counters.
        updateComplianceStats(stats, compliance); 
        ReconciliationAccountEntry entry =
        	        new ReconciliationAccountEntry(
			account.getUserId(),
			Integer.toString(compliance),
			accountOwner
				.getDirectoryObject().getName(),
			"NL",
			"");
        // Each created owned account adds one processed entry and one to the local account count.
        report.addProcessedEntry(entry);
        report.incrementLocalAccountsCount();
        return accountEntity;
    }
    
    // Find account for entry.
    protected AccountEntity findAccountForEntry(AttributeValues attributeValues)
    throws RemoteServicesException {

    	// Returns the local account matching the entry's UID, or null when none exists; the cache
    	// records each UID seen from the remote side so duplicates are caught.
    	AccountEntity accountEntity  = null;
    	
   		String uid = accountRequestHandler.getUID(attributeValues);
   		AccountReconCache.AddRemoteAccountResult result
   				= accountReconCache.addRemoteAccount(uid);
   		// A placeholder means the UID was not among the preloaded local accounts, so the directory
   		// is queried, unless the unfiltered load proved there are none.
   		if (result == AccountReconCache.AddRemoteAccountResult.REMOTE_PLACEHOLDER_ENTRY_ADDED) {
   			//No matching account.  Let's try a query.
   			if (foundLocalAccounts) {   				
   				// A found account is written back to the cache so done treats it as reconciled.
   				accountEntity = getUnmodifiedAccount(uid);
           		if (accountEntity!=null)
           			accountReconCache.updateRemoteAccount(uid, accountEntity);
   			}
   		} else if (result == AccountReconCache.AddRemoteAccountResult.ENTRY_EXISTS_LOCAL) {
   			//It was already in the cache.
   			accountEntity = accountReconCache.getLocalAccount(uid);   			
   		} else if (result == AccountReconCache.AddRemoteAccountResult.ENTRY_EXISTS_REMOTE) {
   			//We already saw an account with the same UID being returned by recon.  The remote system
   			//is returning duplicate UIDs somehow.  We need to error and give up.
   			String rdn = accountRequestHandler.getRDN(attributeValues);
   			traceLogger.text(
	        		Level.DEBUG_MIN, CLASS_NAME, "findAccountForEntry",
	        		"Duplicate UID returned by reconciliation: " + rdn);			
   			// A second remote entry with the same UID ends processing of this entry; the first
   			// one's result stands.
   			throw new RemoteServicesException(DUPLICATE_UID, new Object[]{rdn});   			
   		}            
            
        return accountEntity;
    }

    /**
     * Method removes values from the given attribute values that also exist in 
     * modifications queued for processing against the given account entity.
     * @param accountEntity
     * @param attributeValues
     * @throws RemoteServicesException 
     */
    private void filterOutIntraReconUpdates(
    	AccountEntity accountEntity, AttributeValues attributeValues)
    throws RemoteServicesException 	
    {
    	//Get the requests modifying this account
    	RequestRecordDAO requestRecordDAO
    		= RequestRecordDAOFactory.getRequestRecordDAO();
    	// Finds queued modify requests for this account on this service; every attribute named in
    	// their change data is removed from the reconciled set, so the update does not write those
    	// reconciled values.
    	Set<RequestRecord> requests = requestRecordDAO.findRequests(
    			service.getDistinguishedName(), accountEntity.getDistinguishedName(),
    			RequestRecord.Operation.MODIFY);
    	// Each request's data is cast to a collection of attribute change operations; all of them
    	// are applied to the filter.
    	for(RequestRecord rr : requests) {    		
    		//Get the attribute changes for this modify operation
    		@SuppressWarnings("unchecked")
			Collection<AttributeChangeOperation> modifications
    			= (Collection<AttributeChangeOperation>)rr.getData();
    		//Find any applicable modifications
    		for (AttributeChangeOperation aco : modifications) {
    			
    			//Remove anything that will be changed
    			for (AttributeValue cdAV : aco.getChangeData()) {
    				// Removal is by name, so all reconciled values of that attribute are dropped.
    				attributeValues.remove(cdAV.getName());
    			}
    		}
    	}   	
    }
    
    // Find person for the account
    protected PersonEntity findPersonForAccountByScript(
    			AttributeValues attributeValues) throws RemoteServicesException {

        // Returns the owner picked by the adoption script, or by the alias search when no script
        // is present; null means no owner.
        PersonEntity accountOwner = null;
        OrphanAdoptionScript orphanAdoptionScript
        	= getOrphanAdoptionScript();
        // A missing script object and an object without a script both take the alias path.
        if(orphanAdoptionScript!=null && orphanAdoptionScript.isScript()) {
        	        	
        	//Build arguments for script
	    	Map<String, AttributeValue> entryAttrs
	    		= new HashMap<String, AttributeValue>();
	    	// The script receives the entry's attributes keyed by attribute name.
	    	Iterator iterator = attributeValues.iterator();
	    	while (iterator.hasNext()) {
	    		AttributeValue av = (AttributeValue)iterator.next();
	    		entryAttrs.put(av.getName(), av);
	    	}
	    	String remoteRDN = getAccountRequestHandler().getRDN(attributeValues);
        	traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "findPersonForAccountByScript",
					"calling Orphan Adoption Script for: " + remoteRDN);
        	
        	try {
        		//Execute Script 
        		Object scriptResult = orphanAdoptionScript.evaluateScript(entryAttrs);
        		
        		//Process result
        		if (scriptResult != null) {
        			// A non-null result is used as a Person and wrapped in a new PersonEntity
        			// through the overridable factory.
        			Person person = (Person )scriptResult;
        			traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "findPersonForAccountByScript",
        					"Orphan Adoption Script returned Person, Name=" + person.getName());
        			accountOwner = createPersonEntity(person);
        			
        			//See if an ownership type was returned
        			if (scriptResult instanceof ExtendedPerson) {
        				// An ExtendedPerson may carry an ownership type, which is put into the
        				// caller's attribute set for adoption or creation to use.
        				String ownershipType
        					= ((ExtendedPerson)scriptResult).getOwnershipType();
                        AttributeValue attribute = new AttributeValue(
                            "eraccountownershiptype", ownershipType);
                        // This changes the caller's attributes, which is how addOrModifyAccount
                        // later finds eraccountownershiptype.
                        attributeValues.put(attribute);
            			traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "findPersonForAccountByScript",
    						"Orphan Adoption Script returned account ownership type, OwnershipType=" + ownershipType);
        			}
        		} else {
        			traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "findPersonForAccountByScript",
            				"Orphan Adoption Script did not return an owner");
        		}
        	} catch (RemoteServicesException e) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "findPersonForAccountByScript",
        				"Exception executing Orphan Adoption Script for \"" + remoteRDN + "\": " + e.getMessage());
        		// Script failures are traced with the RDN and then propagated unchanged.
        		throw e;
        	}
        	
        } else {
        	//Fall back to old find by alias
     		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "findPersonForAccountByScript",
    			"Orphan Adoption Script not found, using old findByAlias code");
    		// This warning is written for every entry processed without a script.
    		messageLogger.logWarning(CLASS_NAME, "findPersonForAccountByScript",
    			NULL_ORPHAN_SCRIPT);
    		// The alias search returns null on multiple matches instead of throwing, so this path
    		// never raises MultiplePersonsFoundException.
    		accountOwner = findPersonForAccountByAlias(attributeValues);
        }
            
        return accountOwner;
    }
    
    // Find person for the account
    private PersonEntity findPersonForAccountByAlias(AttributeValues attributeValues) {
    	// Finds the one person whose alias equals the account UID; zero matches, several matches
    	// and lookup failures all yield null, and the elapsed time is traced in every case.
    	long startTime = System.currentTimeMillis();
        PersonEntity personEntity = null;
        SearchResults persons = null;
        
        try {
            String uid = null;
            // eruid is preferred; if absent or empty, the UID is taken from the entry's RDN.
            AttributeValue uidAttr = attributeValues.get("eruid");
            if (uidAttr != null && !uidAttr.isValueEmpty()) {
                uid = (String)uidAttr.getSingleValue();
            } else {
            	String relativeDN = accountRequestHandler.getRDN(attributeValues);
                uid = AccountRequestHandler.getUidFromDN(relativeDN);
            }
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "findPersonForAccountByAlias",
                                     "uid = " + uid);

            // Without a UID, no search is made.
            if (uid == null) {   
            	traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "findPersonForAccountByAlias",
                    "UID not found in account attributes");   
            	return null;
            } 
            
			// The search base is the tenant DN followed by the organization DN, searched with
			// subtree scope.
			CompoundDN orgBase = new CompoundDN(tenantDN);
            orgBase.append(orgDN);

            SearchParameters searchParameters = new SearchParameters();
            searchParameters.setScope(SearchParameters.SUBTREE_SCOPE);
            persons = personSearch.searchByAlias(orgBase, uid, searchParameters);

           	// exactly one match allowed
            SearchResultsIterator it = persons.iterator();
            // Reading a first result and then testing for a second tells one match from several.
            if (it.hasNext()) {
                personEntity = (PersonEntity) it.next();
            }
            
            if (personEntity == null) {
		        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "findPersonForAccountByAlias",
						 "No potential person matches found for account using alias " + uid);
            } else if (it.hasNext()) {
            	//We found more than one
            	personEntity = null;
 		        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "findPersonForAccountByAlias",
						 "Found more than one potential person matches found for account using alias " + uid);       	
            } else {
		        traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "findPersonForAccountByAlias",
						 "Found one person match for account using alias " + uid);
            }
        }
        catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "findPersonForAccountByAlias",
                                  e);
            // Each lookup failure is traced and answered with null; finally still closes the
            // results.
            return null;
        }
        catch (PartialResultsException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "findPersonForAccountByAlias",
                                  e);
            return null;
        }
        catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "findPersonForAccountByAlias",
                                  e);
            return null;
        }
        finally {
            traceLogger.text(
				    Level.DEBUG_MAX, CLASS_NAME, "findPersonForAccountByAlias",
						    "Alias lookup elapsed time (ms) = " + (System.currentTimeMillis() - startTime));

            // Results are closed in finally, including on the early null returns.
            if (persons != null) {
                persons.close();
            }
        }

        return personEntity;
    }


    // Get person for the account.
    private PersonEntity getPersonForAccount(AccountEntity accountEntity)
		    throws RemoteServicesException
    {
        try
        {
            // Lookup failures are traced and rewrapped, ending processing of this entry.
            return accountEntity.getOwner();
        }
        catch (ModelIntegrityException | ObjectNotFoundException e)
        {
            traceLogger.text(
				Level.DEBUG_MIN, CLASS_NAME, "getPersonForAccount",
				    e.getMessage());

            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        }
        catch (ModelCommunicationException e)
        {
            traceLogger.text(
				Level.DEBUG_MIN, CLASS_NAME, "getPersonForAccount",
				    e.getMessage());

            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        }
    }

    protected AttributeValues maskAttributes(AttributeValues originalAttributes)
    {
        // Keeps only attributes in the reconciliation set. Example: with reconciliation attributes
        // {mail, phone}, input {mail, cn} yields {mail}.
        AttributeValues maskedAttributes = new AttributeValues();
        Iterator iterator = originalAttributes.iterator();
        while (iterator.hasNext())
        {
            AttributeValue attribute = (AttributeValue)iterator.next();
            if (reconciliationAttributes.contains(attribute.getName()))
            {
                maskedAttributes.put(attribute);
            }
        }
        return maskedAttributes;
    }
    
    /**
     * This is a counterpart of maskAttributes that returns only those
     * attributes whose values are NOT included in reconciliation attributes
     * attribute list.
     * This is used for policy validation during reconciliation, since we need
     * to run the whole list of attributes to the policy end-point for validation.
     * @param originalAttributes
     * @return
     */
    private AttributeValues unmaskedAttributes(
    	AttributeValues originalAttributes)
    {
    	// Complement of maskAttributes: the two results together cover every input attribute, each
    	// exactly once.
    	AttributeValues unmaskedAttributes = new AttributeValues();
        Iterator iterator = originalAttributes.iterator();
        while (iterator.hasNext())
        {
            AttributeValue attribute = (AttributeValue)iterator.next();
            if (!reconciliationAttributes.contains(attribute.getName()))
            {
            	unmaskedAttributes.put(attribute);
            }
        }
        return unmaskedAttributes;
    }

    private void setFailedPolicy(PersonEntity accountOwner, Account account,
		    int compliance, Service service)
    {
        // Only compliance 2 or 3 is reported; any other value leaves the report and the flag
        // untouched.
        if ((compliance == 2) ||
            (compliance == 3))
        {
	        ReconciliationAccountEntry entry =
	            new ReconciliationAccountEntry(
		        	account.getUserId(),
			    	Integer.toString(compliance),
					accountOwner
			    	.getDirectoryObject().getName(),
				"FP", Integer.toString(compliance));
	        report.addProcessedEntry(entry);
        	report.incrementPolicyViolationsCount();

            // Service action 1 adds an SA entry for both compliance values.
            if (service.getNonComplianceAction() == 1)
            {
                entry =
                    new ReconciliationAccountEntry(
			        	account.getUserId(),
						Integer.toString(compliance),
						accountOwner
				    	.getDirectoryObject().getName(),
						"SA", Integer.toString(compliance));
        		report.addProcessedEntry(entry);
        	}

            // A DA entry is added only for compliance 2 together with service action 2.
            if ((compliance == 2)
            	&& (service.getNonComplianceAction() == 2))
            {
                entry =
                    new ReconciliationAccountEntry(
			        	account.getUserId(),
						Integer.toString(compliance),
						accountOwner.getDirectoryObject().getName(),
						"DA", Integer.toString(compliance));
        		report.addProcessedEntry(entry);
        	}
   			// Set here and read through isPolicyFailureDetected.
   			policyFailureDetected = true;
        }
    }

    private void updateAccount(AccountEntity accountEntity,
		    Person owner,
		    AttributeValues newAttributes,
		    int compliance, String remarks, AccountEntryHandler.ReconciliationStatistics stats)
		    		throws RemoteServicesException
    {
   		// Applies reconciled attributes, the compliance value and related cleanup to an existing
   		// account, then reports; if the update finds the account missing, it is reloaded and
   		// attributes are applied one at a time.
   		boolean updateComplianceIssues = false;
   	
   		// Orphans carry no compliance: the value is forced to 0 and the attribute is later removed
   		// instead of set.
   		if (owner == null) compliance = 0;
   		
   		// Built once and reused by both the normal and the reload path.
   		AttributeValue complianceAttribute = new AttributeValue(
   				"eraccountcompliance", compliance);
   		
   		// get the owner's name for reporting
		 String ownerName = (owner != null) ? owner.getName() : "";
		
        try
        {       	
            Account account = (Account)accountEntity.getDirectoryObject();
       
            // if the account becomes compliant but was not compliant before,
            // its existing compliance issues must be removed
            Collection CIDNs = null;
            // Issues are cleared only for an owned account moving to compliance 1 from another
            // value, and only when it has issues.
            if ((owner != null)
            	&& (compliance == 1)
            	&& (account.getCompliance() != 1))
            {
				Collection invalidComplianceIssues = accountEntity.getComplianceIssues();
				if (invalidComplianceIssues != null && !invalidComplianceIssues.isEmpty())
				{
					updateComplianceIssues = true;
					CIDNs = new ArrayList();
					for (Iterator it = invalidComplianceIssues.iterator();  it.hasNext(); ) 
				    {
						CIDNs.add(((DirectoryObjectEntity)it.next()).getDistinguishedName());
				    }
				}
           	}

            traceLogger.text(Level.DEBUG_MID,
							 CLASS_NAME, "updateAccount",
							 "Updating attributes for " + (accountEntity.isOrphan() ? "Orphan " : "") + account.getUserId());
            
            // An empty value removes the attribute; any other value replaces it.
            for (AttributeValueIterator iterator = newAttributes.iterator(); iterator.hasNext(); )
            {
                AttributeValue newAttribute = (AttributeValue)iterator.next();                
                if ((newAttribute != null) && newAttribute.isValueEmpty())
                {
                    // An empty value means the attribute is to be erased
                    account.removeAttribute(newAttribute.getName());
                }
                else
                {
                    account.setAttribute(newAttribute);
                }
            }
                    
            // Remove any attributes that were not provided, but specified in recon attributes
            for (ReconciliationAttributeIterator it = reconciliationAttributes.iterator(); it.hasNext();)
			{
            	// Reconciliation attributes missing from the new set are removed. Example: with
            	// {mail, phone} reconciled and only mail reported, phone is removed from the
            	// account.
            	String attributeName = it.next();
				if (!newAttributes.containsKey(attributeName))
				{
					account.removeAttribute(attributeName); 
				}
			}
			// Make sure the compliance attr is set realistically
            if (owner == null) {
            	// Removing the attribute keeps an orphan from showing a stale compliance value.
            	account.removeAttribute("eraccountcompliance");
            } else {
				account.setAttribute(complianceAttribute);
			}
            
			// now check group and clean Access recert attributes if necessary
			cleanGroupRecertAttributes (accountEntity, account);

			// cleanGroupRecertAttributes runs before this update because it reads the account's
			// pending changes from the set and remove calls above.
			accountEntity.update();
			 		
			// Issues are removed only after the update succeeded; their DNs were collected
			// earlier.
			if (updateComplianceIssues)
			{
				accountEntity.removeAllIssues();
				
				addToDatabaseList(complianceIssues, CIDNs);
			}
			
			// now write out any processed status to report
			
			if (remarks != null && !remarks.equalsIgnoreCase("")) {
			    	// An MA entry is written only when the remarks (the changed attribute names)
			    	// are non-empty.
			    	ReconciliationAccountEntry entry =
	            	new ReconciliationAccountEntry(
			        	account.getUserId(),
						Integer.toString(compliance),
						ownerName,
			    		"MA", remarks);						
			    	report.addProcessedEntry(entry);						
		    }
            
		    // Same report rules as setFailedPolicy, but policyFailureDetected is not touched here.
		    if (compliance == 2 || compliance == 3) {
			    ReconciliationAccountEntry entry =
			        new ReconciliationAccountEntry(
				    	account.getUserId(),
						Integer.toString(compliance),
						ownerName,
						"FP", Integer.toString(compliance));
			    report.addProcessedEntry(entry);
			    report.incrementPolicyViolationsCount();
			
			    if (service.getNonComplianceAction() == 1) {
				    entry =
				        new ReconciliationAccountEntry(
					    	account.getUserId(),
							Integer.toString(compliance),
							ownerName,
							"SA", Integer.toString(compliance));
				    report.addProcessedEntry(entry);
			    	}
			
			    if ((compliance == 2) &&
		    		(service.getNonComplianceAction() == 2)) {
				    entry =
				        new ReconciliationAccountEntry(
					    	account.getUserId(),
							Integer.toString(compliance),
							ownerName,
							"DA", Integer.toString(compliance));
				    report.addProcessedEntry(entry);
			    	}
		    }
			// Counted once per successful update, by the compliance value actually written.
			updateComplianceStats(stats, compliance);
        } catch (ObjectNotFoundException e) {     
        	// Recovery path: the account is reloaded by DN and updated attribute by attribute,
        	// then removals, compliance and reporting are repeated; issue cleanup and group
        	// cleanup are not. Afterwards the original exception is still rethrown.
        	try {
        		DistinguishedName dn = accountEntity.getDistinguishedName();
        		AccountSearch accountSearch = new AccountSearch();
        		// Reload the account and apply the attributes one at a time
        		AccountEntity newAccountEntity = accountSearch.lookup(dn);
        		// Applies the new attributes individually through the request handler.
        		accountRequestHandler.updateAttributesOneAtATime(newAccountEntity, newAttributes);
        		Account newAccount = (Account)newAccountEntity.getDirectoryObject();
                // Remove any attributes that were not provided, but specified in recon attributes
                for (ReconciliationAttributeIterator it = reconciliationAttributes.iterator(); it.hasNext();) {
                	String attributeName = it.next();
    				if (!newAttributes.containsKey(attributeName)) {
    					newAccount.removeAttribute(attributeName); 
    				}
                }
                // Make sure the compliance attr is set realistically                
                if (owner == null) {
                	newAccount.removeAttribute("eraccountcompliance");
                } else {
                	newAccount.setAttribute(complianceAttribute);
                }
				// Written after the removals and compliance change so one update carries them.
				newAccountEntity.update();			
                if (remarks != null && !remarks.equalsIgnoreCase("")) {
                    ReconciliationAccountEntry entry =
                    	new ReconciliationAccountEntry(
			        	newAccount.getUserId(),
						Integer.toString(compliance),
						ownerName,
			    		"MA", remarks);						
                    report.addProcessedEntry(entry);
                }
                if (compliance == 2 || compliance == 3) {
                    ReconciliationAccountEntry entry =
                    	new ReconciliationAccountEntry(
					    	newAccount.getUserId(),
							Integer.toString(compliance),
							ownerName,
							"FP", Integer.toString(compliance));
                    report.addProcessedEntry(entry);
                    report.incrementPolicyViolationsCount();
                    if (service.getNonComplianceAction() == 1) {
                        entry =
                            new ReconciliationAccountEntry(
			                	newAccount.getUserId(),
								Integer.toString(compliance),
								ownerName,
								"SA", Integer.toString(compliance));
                        report.addProcessedEntry(entry);
                    }
                    if ((compliance == 2) && service.getNonComplianceAction() == 2) {
                        entry =
                            new ReconciliationAccountEntry(
			                	newAccount.getUserId(),
								Integer.toString(compliance),
								ownerName,
								"DA", Integer.toString(compliance));
                        report.addProcessedEntry(entry);
                    }
                }
        		updateComplianceStats(stats, compliance);       		            
        	} catch (ObjectNotFoundException onfe3) {
                // A failed reload or update here is rewrapped from its own exception.
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "updateAccount",
                e.getMessage());
                throw new RemoteServicesException(onfe3.getMessageId(), onfe3.getTokens(), onfe3);		
			} catch (ModelCommunicationException e3) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "updateAccount",
                e.getMessage());
                throw new RemoteServicesException(e3.getMessageId(), e3.getTokens(), e3);			
			}
        	// Reached after a successful reload as well, so this path ends with a
        	// RemoteServicesException either way.
        	throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		} catch (ModelCommunicationException e) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "updateAccount",
                e.getMessage());
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		} catch (ModelRemoveException e) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "updateAccount",
                e.getMessage());
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
    }

    private void updateExistingAccount(
    		AccountEntity accountEntity, AttributeValues reconedAttributes, boolean adoptedAccount,
            AccountEntryHandler.ReconciliationStatistics stats)
        throws RemoteServicesException {
    	// Decides whether the existing account needs a policy check, then updates it with
    	// compliance 0, its stored value or the newly evaluated value; a policy-analysis-error
    	// result leaves the account unchanged.
    	String thisMethod = "updateExistingAccount";
       try {

            boolean accountSame = false;
            boolean bPolicyCheckRequired = false;
            // Read after any adoption, so an adopted account is treated as owned.
            boolean isOrphan = accountEntity.isOrphan();
        	if (!isOrphan)
        		report.incrementOwnedAccounts();
            
            Account account = (Account)accountEntity.getDirectoryObject();
       
            AttributeValues existingAttributes = account.getAttributes();
	        // Both sides are masked so only reconciliation attributes are compared and changed.
	        AttributeValues maskedExistingAttributes = maskAttributes(existingAttributes);
	        AttributeValues maskedReconAttributes = maskAttributes(reconedAttributes);
            
			// Computed before filtering and passed as remarks to every updateAccount call.
			String modifiedAttrsString = accountChangeFormatter.getModifiedAttributesString(
					maskedReconAttributes, maskedExistingAttributes);
			
			// Schema-aware equality over the masked sets decides between the unchanged and the
			// changed branches.
			accountSame = compareAttributes(maskedReconAttributes, maskedExistingAttributes);
            
            if (accountSame) {
                traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod,
                    "No differences in account, user id: " + account.getUserId());
                
                // Counted as unchanged even if a policy check follows.
                stats.accountsUnchanged.incrementAndGet();
                
                // Check if policy compliance check is required in this case. It is not required if:
                // 1. This is not an "adopted" record being reconciled now,
                // 2. This is an orphaned account record, or the account is already compliant
                if (!service.isCheckingPolicy()) {                	
                	// As there are no differences between existing attributes being reconed,
                	// and the service is set to NOT check policy - we can safely bail out
                	return;                	
                }
                               
                // An unchanged, non-adopted account is left alone when it is an orphan or already
                // compliant; otherwise a check is forced.
                if ((!adoptedAccount) && (isOrphan || (account.getCompliance() == 1))) {
                	// The account is in sync with the remote system and it is compliant - we can safely bail out
                    traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod,
                        "Identical account with known compliance level found.");                	
                	return;
                }
                
                traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod,
                "No differences in account found, but the account compliance state is not COMPLIANT: Policy check will be performed");
                
                //If there are no differences in attributes BUT the existing account compliance state
                //is not "compliant", we need to perform policy compliance check.               
                bPolicyCheckRequired = true;
            } else {
            	// The changed-attribute list is added to the trace only at the most detailed
            	// level.
            	String modAttrs = "";
            	if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            		modAttrs = "; Changed attributes: " + modifiedAttrsString;
            	}
                traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod,
                    "Difference in account found.  User id: " + account.getUserId()
                    + modAttrs);
                
        		// Without policy checking, bPolicyCheckRequired stays false; it is ignored below
        		// in that case anyway.
        		if (this.service.isCheckingPolicy()) {
                	//This covers the case of an "orphaned" account, as we can add an owner without
                	//"reconciling" new attributes.
        			if (adoptedAccount) {
                		// An adoption always requires a check when the service checks policy.
                		bPolicyCheckRequired = true;
                		
                	//This covers the case of a "NON_COMPLIANT" account becoming enabled
                	//and needing to be re-scanned even if all validatable attributes are
                	//the same as before.
                	} else if (!isOrphan && account.getCompliance() != 1 && account.getStatus() == 1) {
                		// An owned, not compliant account with stored status 1 whose reported
                		// eraccountstatus is 0 gets a check when the alert setting of its service
                		// is 1 or 2.
                		AttributeValue remoteStatusAttr = maskedReconAttributes.get("eraccountstatus");
                		if (remoteStatusAttr != null && 0 == remoteStatusAttr.getInt()) {                		
                            //Get the owning service
                            ServiceEntity accServiceEntity = serviceEntity;
                            try {
                            	// An account carrying erhost is resolved to its own service;
                            	// otherwise this processor's service is used.
                            	if(accountEntity.getDirectoryObject().getAttribute("erhost")!=null)
                            		 accServiceEntity = accountEntity.getService();
                            	Service service = (Service) accServiceEntity.getDirectoryObject();
		                        int nonComplianceActionForService =
		                        	ComplianceAlertOption.getComplianceAlertSetting(service, -1);
						        if (1 == nonComplianceActionForService
						           || 2 == nonComplianceActionForService) {
						        	bPolicyCheckRequired = true;
						        }
                            } catch (Exception einner) {
                            	//exception while retrieving service, default to checking policy
                            	bPolicyCheckRequired = true;
                            	if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "updateExistingAccount",
							                     		"Exception while retrieving service for enforcement check." + einner.getMessage());
                            	}                            	
                        	}
                		}
                	}
        		}                
            }

			// Filtering happens after the comparison, so it changes only what is written, not what
			// counted as different.
			if (!lockWhileReconciling) {
				//Filter out any changes applicable to this account
				//that are already queued for processing.
				filterOutIntraReconUpdates(accountEntity, maskedReconAttributes);
			}

			// Orphans get no owner lookup; an owner lookup failure ends this entry.
			PersonEntity ownerEntity =
					(isOrphan) ? null : getPersonForAccount(accountEntity);
            // All operations here on forward will use this person
			Person owner =
					(ownerEntity == null) ? null : (Person)ownerEntity.getDirectoryObject();

			// Now determine if we need to check for policy or not.
	
			if (!this.service.isCheckingPolicy()) {
                // Four outcomes: no policy checking or an orphan writes compliance 0; changes
                // confined to non-validatable attributes keep the stored compliance; otherwise
                // policy is evaluated.
                updateAccount(accountEntity, owner, 
            		maskedReconAttributes, 0, modifiedAttrsString, stats);			    
            } else if (ownerEntity == null) {			    
        		// The account is an orphan, so no policy check is needed
			    updateAccount(accountEntity, owner, 
			   	   maskedReconAttributes, 0, modifiedAttrsString, stats);			    
			
			} else if (!bPolicyCheckRequired && 
					compareValidatableAttributes(maskedReconAttributes, maskedExistingAttributes)) {
				// The account has changes only in other than validatable attributes:
			    // no need to run the policy check, use the compliance state from the previous run
				// and update the account attributes.
			    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
			                "Account changes did not include any validatable attributes.  User id: " +
			                account.getUserId());
			    // Example: when only an attribute marked non-validatable changed, the stored
			    // compliance, say 3, is written again without evaluation.
			    updateAccount(accountEntity, owner,
			       maskedReconAttributes, account.getCompliance(), modifiedAttrsString, stats);
			} else {			    
			    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
			        	thisMethod, "Checking policy.  User id: " + account.getUserId());
			    
			    //To ensure integrity of the policy result, we need to combine the existing
			    //attributes with the newly-reconned ones.
			    AttributeValues combinedAttributes = unmaskedAttributes(existingAttributes);
			    // Policy sees the complete account: existing non-reconciled attributes plus the
			    // reconciled ones.
			    combinedAttributes.combine(maskedReconAttributes);
			    
                //Get the owning service
                ServiceEntity accServiceEntity = serviceEntity;
                try {
					if (accountEntity.getDirectoryObject().getAttribute("erhost") != null) {
						accServiceEntity = accountEntity.getService();
					}
				} catch (ModelCommunicationException e1) {
		            throw new RemoteServicesException(e1.getMessageId(), e1.getTokens(), e1);
				} catch (ObjectNotFoundException e) {
		            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
				}

                //perform policy evaluation
			    AccountCompliance compliance = AccountAuthority.evaluateCompliance(
			    				accServiceEntity, ownerEntity,	combinedAttributes);

				// Result states map as in createForPersonAccount, except state 3, which is handled
				// as an analysis error instead of non-compliance.
				if (compliance.getComplianceState() == 0) {
					// Account conforms, so just update it
				    traceLogger.text(
				        Level.DEBUG_MID,
				        CLASS_NAME,
							    thisMethod,
								    "Account conforms, UserId: " + account.getUserId());
					updateAccount(accountEntity, owner, 
						  maskedReconAttributes, 1, modifiedAttrsString, stats);
				} else if(compliance.getComplianceState() == 2) {
				    traceLogger.text(
				        Level.DEBUG_MID,
				        CLASS_NAME,
							    thisMethod,
								    "No entitlement found for account, UserId: "
                                    + account.getUserId() 
                                    + ", dn = " + accountEntity.getDistinguishedName());						
				    messageLogger.logWarning(CLASS_NAME,
								       "updateExistingAccount",
								       ACCOUNT_DISALLOWED);
				    updateAccount(accountEntity, owner, maskedReconAttributes, 2, modifiedAttrsString, stats);
					EnforceableAccount disallowedAccount = new EnforceableAccount();
					disallowedAccount.setAccount(account);
					disallowedAccount.setAccountOwner(owner);
					disallowedAccount.setCompliance(compliance);
					// The disallowed account is queued unless a matching enforcement request for
					// it is already pending.
					if (isAccountRequestInPending(accountEntity, compliance.getComplianceState()) == false)
					{
                    	addToDatabaseList(disallowedAccounts, disallowedAccount);
                    }
                    else //isAccountRequestInPending == true, so, skip this request
                    {
                        traceLogger.text(
							Level.DEBUG_MID,
							CLASS_NAME,
								thisMethod,
								"The request for disallowed account, UserId: "
                                + account.getUserId() 
                                + ", dn = " + accountEntity.getDistinguishedName() + "is in pending. Therefore skipping this account.");
                    }
				} else if (compliance.getComplianceState() == 3) {
				    // Policy analysis error: the account is left unchanged
                    String userId = account.getUserId();
				    // No updateAccount call on this branch, so neither attributes nor compliance
				    // are written for this account.
				    traceLogger.text(
							Level.DEBUG_MIN, CLASS_NAME, thisMethod,
								    "Policy Analysis error encountered while evaluating Account " 
				                    + userId  + " bypass account.");
				    Object[] param = new Object[]{userId};
                    messageLogger.logError(CLASS_NAME, "updateExistingAccount", COMPLIANCE_STATE_ERROR, param);
				} else {
					// the only case left is a non-compliant account
					 if(compliance.getComplianceState() != 1) {
						    // An unexpected state is logged and then treated like non-compliance.
						    traceLogger.text(
						        Level.DEBUG_MIN, CLASS_NAME, "updateExistingAccount",
						        "Unexpected Policy Compliance state "
                                 + compliance.getComplianceState() 
                                 + " -- assuming NON_COMPLIANT, Userid: " + account.getUserId() 
                                 + ", dn = " + accountEntity.getDistinguishedName());

							 Object[] param = new Object[]{account.getUserId()};
                             messageLogger.logWarning(CLASS_NAME,
											"updateExistingAccount",
											   ACCOUNT_NON_COMPLIANT, param);

					 }
					 traceLogger.text(
							 Level.DEBUG_MID, CLASS_NAME, "updateExistingAccount",
						   "Account does not conform, user id: " + account.getUserId());
					 	// Written with compliance 3 before the pending check, so the account is
					 	// updated even when queuing is skipped.
					 	updateAccount(accountEntity, owner,
		 						maskedReconAttributes, 3, modifiedAttrsString, stats);
					 	
					 	EnforceableAccount nonCompliantAccount = new EnforceableAccount();
					 	nonCompliantAccount.setAccount(account);
					 	nonCompliantAccount.setAccountOwner(owner);
					 	nonCompliantAccount.setCompliance(compliance);
					 	
					 	if (isAccountRequestInPending(accountEntity, compliance.getComplianceState()) == false)
					 	{
							addToDatabaseList(nonCompliantAccounts, nonCompliantAccount);
                    	}
                    	else //isAccountRequestInPending == true, so, skip this request
                    	{
                            traceLogger.text(
								Level.DEBUG_MID,
								CLASS_NAME,
								thisMethod,
									"The request for non-compliant account, UserId: "
                                    + account.getUserId()
                                    + ", dn = " + accountEntity.getDistinguishedName()
                                    + "is in pending. Therefore skipping this account.");
                   		}
				}
			}                
        } catch (PolicyAnalysisException e) {
            // Policy, integrity and communication failures are traced and rewrapped.
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                e.getMessage());
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		} catch (ModelIntegrityException e) {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e.getMessage());
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		} catch (ModelCommunicationException e) {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e.getMessage());
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
    }

	private boolean isAccountRequestInPending(AccountEntity accountEntity, int accountComplianceState) 
	{
		// Returns true only when the account's service has an alert setting matching the
		// compliance state and a pending request of the corresponding type exists; any failure
		// yields false.
		boolean isAccountRequestInPending = false;
		DistinguishedName accountDN = accountEntity.getDistinguishedName();

		// If a matching enforcement request for the account is pending, then we skip this account
		int nonComplianceActionForService = -1;
		try
		{
			ServiceEntity sEntity = accountEntity.getService();
			Service service = (Service) sEntity.getDirectoryObject();
			nonComplianceActionForService = 
				ComplianceAlertOption.
					getComplianceAlertSetting(service, -1);

			// Callers pass the raw evaluation state; state 0 never reaches here.
			switch (accountComplianceState)
			{
				// State 1 is checked only under alert setting 1, against pending "AS" requests.
				case 1:
					// Non-compliant account: check for a pending "AS" request if the action is 1
					if (nonComplianceActionForService == 1)
					{
						isAccountRequestInPending = PendingRequestsManager.isAccountRequestInPending(accountDN, "AS");
					}
					break;

				// State 2 checks "AS" under setting 1 and "AD" under setting 2; other settings
				// give false.
				case 2:
					// Disallowed account: the pending request checked depends on the action
					switch(nonComplianceActionForService)
					{
						case 1:
			 				isAccountRequestInPending = PendingRequestsManager.isAccountRequestInPending(accountDN, "AS");
			 				break;

						case 2:
			 				isAccountRequestInPending = PendingRequestsManager.isAccountRequestInPending(accountDN, "AD");
			 				break;
      				
                        default:
                            break;

					}
					break;

				default:
					break;
			}
		}
		catch (Exception e)
		{
            // A lookup failure is traced and yields false, so the account is queued.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, 
				"isAccountRequestInPending", e, e.getMessage());
        }
		return isAccountRequestInPending;
	}

	private boolean compareAttributes(AttributeValues maskedReconAttributes, 
					AttributeValues maskedExistingAttributes)
	{
		// True when both masked sets are equal under schema rules.
		return DirectoryAttributeEqualityComparator.equals(maskedReconAttributes,
							maskedExistingAttributes, schemaUtil);
	}
	
	private boolean compareValidatableAttributes(AttributeValues maskedReconAttributes,
		  AttributeValues maskedExistingAttributes)
	{
	    	// Both sides are reduced to validatable reconciliation attributes; equality means
	    	// every difference lies in non-validatable attributes.
	    	final AttributeValues reconMaskedAttrValues = maskValidatableAttributes(maskedReconAttributes);
	    	final AttributeValues existingMaskedAttrValues = maskValidatableAttributes(maskedExistingAttributes);
		return DirectoryAttributeEqualityComparator.equals(reconMaskedAttrValues, 
						existingMaskedAttrValues, schemaUtil);
	}

    private AttributeValues maskValidatableAttributes(AttributeValues originalAttributes)
    {
        Properties props = null;
        try
        {
            // The properties are loaded on each call, twice per comparison.
            props = PropertiesManager.gInstance().getProperties(ENROLEPOLICIES_PROPERTIES);
        }
        catch (IOException e)
        {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "maskValidatableAttributes",
                             "Failed to load list of policy non-validatable attributes");
            // If loading fails, the set comes back unfiltered, so every masked attribute counts as
            // validatable.
            return originalAttributes;
        }
        AttributeValues maskedAttributes = new AttributeValues();
        for (AttributeValueIterator iterator = originalAttributes.iterator(); 
        		iterator.hasNext(); )
        {
            AttributeValue attribute = (AttributeValue)iterator.next();
            String name = attribute.getName();
            // Does not have this property - i.e it is validatable
            if (props.getProperty(NON_VALIDATEABLE_ATTRIBUTE_PREFIX + name) == null)
            {
                // Also restricted to the reconciliation set; inputs from updateExistingAccount
                // already meet this.
                if (reconciliationAttributes.contains(name))
                    maskedAttributes.put(attribute);
            }
        }
        return maskedAttributes;
    }
    
    private void addToDatabaseList(List<EnforceableAccount> dbList, EnforceableAccount obj )
	throws RemoteServicesException
    {
		// Appends one account inside a user transaction, holding the list's monitor during the
		// add; begin or commit failures are rewrapped as EXCPT_DATABASE_ERROR.
		String objName = obj.getAccount().getName();
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "addToDatabaseList", objName);

		UserTransactionManager transaction = null;
		boolean bInTransaction = false;
		try {
			transaction = new UserTransactionManager();
			transaction.begin();
			bInTransaction = true;
			synchronized(dbList) {
				dbList.add(obj);
			}
			transaction.commit();
			bInTransaction = false;
			
		} catch (NamingException e) {
		    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e.getMessage());
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e);
		    throw new RemoteServicesException(EXCPT_DATABASE_ERROR, 
			new Object[]{e.getMessage()}, e);
		} catch (SystemException e) {
		    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e.getMessage());
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e);
		    throw new RemoteServicesException(EXCPT_DATABASE_ERROR, 
			new Object[]{e.getMessage()}, e);
		} finally {
		    // Still true only when the commit did not complete, so the transaction is rolled back;
		    // rollback failures are traced, not thrown.
		    if (bInTransaction) {
			try {
			    transaction.rollback();
			} catch (Throwable t) {
			    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, 
				    "addToDatabaseList", t, "Transaction rollback failed");
			}
		    }
		}
    }
    
  
    private void addToDatabaseList(List dbList, Object obj )
	throws RemoteServicesException
    {
		String objName = "";
		// Only collections get a trace description; other objects are traced with an empty name.
		if (obj instanceof Collection)
			objName = "Compliance issues of account are " + obj.toString();
			  
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "addToDatabaseList", objName);

		  UserTransactionManager transaction = null;
		  boolean bInTransaction = false;
		  
		  try {
			transaction = new UserTransactionManager();
			transaction.begin();
			bInTransaction = true;
			synchronized(dbList) {
				dbList.add(obj);
			}

			transaction.commit();
			bInTransaction = false;
			
		} catch (NamingException e) {
		    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e.getMessage());
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e);
		    throw new RemoteServicesException(EXCPT_DATABASE_ERROR, 
			new Object[]{e.getMessage()}, e);
		} catch (SystemException e) {
		    traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e.getMessage());
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addToDatabaseList", e);
		    throw new RemoteServicesException(EXCPT_DATABASE_ERROR, 
			new Object[]{e.getMessage()}, e);
		} finally {
		    if (bInTransaction) {
			try {
			    transaction.rollback();
			} catch (Throwable t) {
			    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, 
				    "addToDatabaseList", t, "Transaction rollback failed");
			}
		    }
		}
    }

    private static void updateComplianceStats(AccountEntryHandler.ReconciliationStatistics stats, int compliance) {
        // Maps compliance to a counter: 0 unknown, 1 compliant, 2 unauthorized, 3 constraint
        // violation; other values change nothing.
        switch(compliance) {
        case 0:
			stats.accountsUpdatedComplianceUnknown.incrementAndGet();
			break; 
        case 1:
			stats.accountsUpdatedCompliant.incrementAndGet();
			break; 
        case 2:
			stats.accountsUpdatedUnauthorized.incrementAndGet();
			break; 
        case 3:
			stats.accountsUpdatedConstraintViolation.incrementAndGet();
			break; 
        default:
        	break;
        }    	
    }

    private AccountEntity getUnmodifiedAccount(String eruid) throws RemoteServicesException{
        SearchResults accounts = null;
        String filter = null;
        AccountEntity accountEntity = null;

        try {
            // Null or empty UIDs return null without a query.
            if (eruid == null || eruid.length()<1)
            	return null;
            filter =FilterFactory.create( "eruid",eruid);
            
			AccountTable accountTable = getAccountTable();
            accounts = accountTable.getByFilter(filter, true);

            // Only the first matching account is used
            if(!accounts.isEmpty()) {
                // Only the first match is used; any further accounts with the same eruid are
                // ignored.
                SearchResultsIterator itor = accounts.iterator();
                accountEntity = (AccountEntity) itor.next();
            }            
        }
        catch (ObjectNotFoundException e) {
            throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
        }
        catch (PartialResultsException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
		catch (ModelCommunicationException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		} finally {
		    if (accounts != null) {
				try {
					// Close failures are ignored so they cannot hide the lookup result.
					accounts.close();
				} catch (Exception e) {
				}
		    }
		}
		return accountEntity;
    }


	private AccountTable getAccountTable() throws ObjectNotFoundException {
		// Built on first use; no synchronization guards this lazy initialization.
		if (accountTable == null) {
			accountTable = new AccountTable(serviceEntity);
		}
		return accountTable;
	}
    
    
    
	protected void cleanGroupRecertAttributes(AccountEntity accountEntity, Account account) throws ObjectNotFoundException, ModelCommunicationException {
		
    	// Runs only when the account holds access recertification data and one of its group
    	// attributes lost values in the pending changes.
    	if(account.isAnyAccessRecertificationDataPresent() && isAnyGroupDeleted(account)){
    	    
    		// Get Groups and fetch their access ids
    		ArrayList<String> accessIds = new ArrayList<String>();
    		Collection<GroupEntity> groupEntities = accountEntity.getGroups();
    		Iterator itr = groupEntities.iterator();
    		while(itr.hasNext()) {
    			GroupEntity groupEntity = (GroupEntity)itr.next();
    			// Only groups carrying eraccessoption contribute their access ID.
    			if(groupEntity.getDirectoryObject().getAttribute("eraccessoption")!=null) {
    				AccessInfo accessInfo = groupEntity.getAccessInfo();
    				String accessId = accessInfo.getAccessId();
    				accessIds.add(accessId);    				
    			}
    		}
    
    		// Clean
    		String[] accessIdsArray = accessIds.toArray(new String[accessIds.size()]);	
                        // Every collected access ID is passed, possibly none.
                        account.cleanAccessRecertificationAttributes(accessIdsArray);
    	}
    
    }
	
	/**
	 * Overridable accessors: addOrModifyAccount and findPersonForAccountByScript go through them,
	 * while other methods read the fields directly.
	 */
	protected OrphanAdoptionScript getOrphanAdoptionScript() {
		return orphanAdoptionScript;
	}
			
	protected AccountRequestHandler getAccountRequestHandler() {
		return accountRequestHandler;
	}
	
	protected PersonEntity createPersonEntity(Person person) {
		return new PersonEntity(person);
	}
	
	protected ServiceProviderReconciliationReport getReport() {
		return report;
	}
	
	private boolean isAnyGroupDeleted(Account account) throws ObjectNotFoundException, ModelCommunicationException {
    		// Reads the service profile's group attribute names, maps them to the account's names
    		// and inspects the pending change of each.
    		ServiceProfile serviceProfile = (ServiceProfile) serviceEntity.getProfile();
    		
                String [] groupAttrs = serviceProfile.getGroupAccountAttributes();
                // A profile without group attributes means no group can have been removed.
                if (groupAttrs == null) {
			return false; 
		}

                ArrayList<String> mappedGrpAttrsOfAcct = getMappedGrpAttrsOfAcct(account, groupAttrs);
		Iterator itrs = mappedGrpAttrsOfAcct.iterator();
		while(itrs.hasNext()) {
			String name = (String)itrs.next();
			// Pending changes are keyed by lower-cased attribute name.
			AttributeChangeOperation op = account.getChanges().get(name.toLowerCase());
			
			if(op != null) {

				int modificationAction = op.getModificationAction();
				switch (modificationAction) {
				// Removing the whole attribute counts as a group removal.
				case DirContext.REMOVE_ATTRIBUTE: // Delete
					// The group attribute is removed
					return true;
				// A replace counts when values existed before and some old value is missing now.
				// Example: old {g1, g2}, new {g1, g3} returns true because g2 is gone.
				case DirContext.REPLACE_ATTRIBUTE: // Replace
					AttributeValue newGroupAttr = account.getAttributes().get(name);
					AttributeValue oldGroupAttr = account.getOldAttributes().get(name);
					// No old values means nothing could be lost; missing new values with old ones
					// present counts as removal.
					if (oldGroupAttr != null && oldGroupAttr.getValues() != null) {
						if (newGroupAttr != null && newGroupAttr.getValues() != null) {
							// Get new membership attributes
							Collection newGroups = newGroupAttr.getValues();
		
							// Get old membership attributes
							Collection oldGroups = oldGroupAttr.getValues();
		
							// If the existing groups are not in new group set, return true
							if(!newGroups.containsAll(oldGroups)) {
								return true;
							}
						}
						else {
							return true;
						}
					}
					break;
				default:
					break;
				}
			}
		}
		return false;
	}

    private ArrayList<String> getMappedGrpAttrsOfAcct(Account account, String[] groupAttrs)
    {
        // Replaces each profile group attribute name with the account's mapped name, matched in
        // lower case; unmapped names are kept as given.
        ArrayList<String> grpAttrNamesList = new ArrayList<String>();
        Map<String, String> mappedAttrs = account.getMapAttributeNames();
        String grpAttrName = "";
        for(String grpAttr : groupAttrs) {
            // Example: a profile name "GrpAttr" with map entry "grpattr" to "memberAttr" yields
            // "memberAttr".
            if (mappedAttrs != null && mappedAttrs.containsKey(grpAttr.toLowerCase())) {
                grpAttrName = mappedAttrs.get(grpAttr.toLowerCase());
            } else {
                grpAttrName = grpAttr;
            }
                        grpAttrNamesList.add(grpAttrName);
        }
        return grpAttrNamesList;
    }

	private IAccountChangeFormatter getAccountChangeFormatter() {
		try {
			// Reads the optional implementation class name; null or empty selects the default
			// formatter.
			String clazz = PropertiesManager.gInstance().getProperty
					(ENROLE_PROPERTIES, 
							"enrole.reconciliation.accountChangeFormatter");
			if( clazz==null || "".equals(clazz) ) {
				return new DefaultAccountChangeFormatter();
			} else {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, 
						"getAccountChangeFormatter", 
						"Instantiating custom IAccountChangeFormatter " +
						"implementation:" + clazz );
				// Loaded reflectively through its no-argument constructor and cast to the
				// interface.
				return (IAccountChangeFormatter)Class.forName(clazz).newInstance();
			}
		} catch( Exception ex ) {
			traceLogger.exception(Level.WARN, CLASS_NAME, "getAccountChangeFormatter", 
					ex, "Failed to load custom IAccountChangeFormatter, falling" +
					" back to default implementation." );
			// Any failure, including a class of the wrong type, is traced at WARN and falls back
			// to the default formatter.
			return new DefaultAccountChangeFormatter();
		}		
	}
}

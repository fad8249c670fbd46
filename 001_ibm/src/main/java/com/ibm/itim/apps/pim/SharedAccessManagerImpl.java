package com.ibm.itim.apps.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.dataservices.model.pim.SAEntitlement;
import com.ibm.itim.dataservices.model.pim.SAEntitlementCredentialObject;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.pim.authority.SharedAccessAuthority;
import com.ibm.itim.pim.authority.SharedAccessAuthorityException;
import com.ibm.itim.pim.authority.SharedAccessSearchFilter;
import com.ibm.itim.pim.authority.store.SharedAccessSearchDAO;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleAnalyzer;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.implementation.RoleImpl;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 * this class return shared access authorization related info.
 *
 */
public class SharedAccessManagerImpl {

    private static final String CLASS_NAME = SharedAccessManagerImpl.class.getName();
    private final static PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
    private final static String UI_PROPERTIES = "enrole.ui";
    private final static String ENROLE_PROPERTIES = "enrole";
    //property holding the maximum number of search results
    private static final String MAX_RESULTS_PROPERTY = "enrole.ui.maxSearchResults";
    private static final String ROLE_DISPLAY_ALL_PROP = "enrole.role.dislayall";

    /**
     * get the authorized shared accesses for the owner of a system user.
     *
     * @param userDN is the system user whose owner is checked.
     * @param isExcludeCheckedOutAccount true if the checked out accounts need to be excluded from
     * the search results.
     * @param filter Designates the filter
     * @param searchParam Designates parameters under which the search will be performed
     *<br> If this argument is null, results are returned under the default parameters.
     * @param searchStatus Object that contains search status information.
     * @return the list of authorized shared accesses
     * @exception ApplicationException on software errors
     */
    public Collection<CredentialComponent> getAuthorizedSharedAccesses(DistinguishedName userDN,
            boolean isExcludeCheckedOutAccount,
            SharedAccessSearchFilter filter,
            SearchParameters searchParam,
            SearchResultsStatus searchStatus) throws ApplicationException {
        String CLASS_METHOD = "getAuthorizedSharedAccesses";

        try {
            // The DN must name an existing system user. If it does not, ObjectNotFoundException is
            // wrapped into an ApplicationException below.
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);
            PersonEntity personEntity = userEntity.getOwner();

            SharedAccessAuthority saAuthority = getSharedAccessAuthority();

            // A null searchParam is replaced with defaults: the configured size limit plus one,
            // and subtree scope. A caller-supplied object is passed on unchanged, so its own size
            // limit and scope apply as given.
            if (searchParam == null) {
                searchParam = new SearchParameters();
                searchParam.setSizeLimit(getMaxSearchLimit());
                searchParam.setScope(SearchParameters.SUBTREE_SCOPE);
            }
            
            // Authorization is decided for the person who owns the system user, not for the system
            // user entry itself.
            return saAuthority.getAuthorizedSharedAccesses(personEntity, isExcludeCheckedOutAccount,
                    filter, searchParam, searchStatus);
        } catch (ObjectNotFoundException e) {
            // Every checked failure is logged at DEBUG_MIN and rethrown as an
            // ApplicationException. The message id, the tokens and the original exception as cause
            // are kept.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e, "User is not found");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (SharedAccessAuthorityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } 
    }


    /**
     * Unlike getAuthorizedSharedAccesses, this does not resolve the owner or consult
     * SharedAccessAuthority. The user DN goes straight to the DAO together with the credential
     * status. A null searchParam gets the same defaults as the other searches.
     */
    public Collection<CredentialComponent> getAllSharedAccesses(
            DistinguishedName userDN, 
            Credential.Status credStatus,
            SharedAccessSearchFilter filter, 
            SearchParameters searchParam,
            SearchResultsStatus searchStatus) throws ApplicationException {
        String CLASS_METHOD = "getAllSharedAccesses";
        
        try {
            if (searchParam == null) {
                searchParam = new SearchParameters();
                searchParam.setSizeLimit(getMaxSearchLimit());
                searchParam.setScope(SearchParameters.SUBTREE_SCOPE);
            }
            SharedAccessSearchDAO saDAO = new SharedAccessSearchDAO();
            return saDAO.getSharedAccesses(userDN, filter, searchParam, searchStatus, credStatus, true);
        } catch (SharedAccessAuthorityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } 
    }


    /**
     * get the credential pools for the given DN.
     * @param userDN DistinguishedName passed to the shared access search.
     * @param filter The search filter for searching qualified shared accesses.
     * @param searchParam Designates parameters under which the search will be performed.
     * If it is null, the default parameters are used.
     * @param searchStatus the status of the search
     * @return the collection of the credential pools.
     * @throws ApplicationException on software errors
     */
    public Collection<CredentialComponent> getCredentialPools(DistinguishedName userDN,
            SharedAccessSearchFilter filter,
            SearchParameters searchParam,
            SearchResultsStatus searchStatus) throws ApplicationException {
        // Same null-searchParam defaulting as the other searches. Only
        // SharedAccessAuthorityException is wrapped into ApplicationException.
        String CLASS_METHOD = "getCredentialPools";

        try {
            if (searchParam == null) {
                searchParam = new SearchParameters();
                searchParam.setSizeLimit(getMaxSearchLimit());
                searchParam.setScope(SearchParameters.SUBTREE_SCOPE);
            }
            SharedAccessSearchDAO saDAO = new SharedAccessSearchDAO();
            return saDAO.getCredentialPools(userDN, filter, searchParam, searchStatus, true);
        } catch (SharedAccessAuthorityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } 
    }


    /**
     * Check whether the userEntity can checkout a shared access.
     * @param userDN from the userEntity who wants to checkout
     * @param sharedAccess the shared access to be checked out
     * @exception ApplicationException on software errors
     * @return true if the user is authorized to checkout the shared access
     */
    public boolean isCheckOutAllowed(DistinguishedName userDN, CredentialComponent sharedAccess)
            throws ApplicationException {
        String CLASS_METHOD = "isCheckOutAllowed";
        try {
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);
            // As with the shared access search, the checkout decision is made for the owning
            // person.
            PersonEntity personEntity = userEntity.getOwner();

            SharedAccessAuthority saAuthority = getSharedAccessAuthority();

            return saAuthority.isCheckoutAllowed(personEntity, sharedAccess);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e, "User is not found");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (SharedAccessAuthorityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } 
    }

    /**
     * Check whether the userEntity can view a password to a user who wants to view it.
     * @param userDN for who wants to view the password
     * @param nonExclusiveCredential the credential that the user wants to view it
     * @exception ApplicationException on software errors
     * @return true if the user is authorized to view the password
     */
    public boolean isViewPasswordAllowed(DistinguishedName userDN, Credential nonExclusiveCredential)
            throws ApplicationException {
        String CLASS_METHOD = "isViewPasswordAllowed";
        try {

            CredentialSetting credSetting =  nonExclusiveCredential.getCredentialSetting();

            // Exclusive credentials are rejected before any directory lookup.
            // IllegalArgumentException is unchecked and none of the handlers below catch it, so it
            // reaches the caller as is rather than as an ApplicationException.
            if (credSetting.isExclusive()) {
                throw new IllegalArgumentException("The exclusive credential is not supported for this method");
            }

            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);
            PersonEntity personEntity = userEntity.getOwner();

            SharedAccessAuthority saAuthority = getSharedAccessAuthority();

            return saAuthority.isViewPasswordAllowed(personEntity, nonExclusiveCredential);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e, "User is not found");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (SharedAccessAuthorityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, CLASS_METHOD, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        } 
    }

    /**
     * Get the roles (including descendant roles) that grant access to a credential
     * or credential pool and that the user is allowed to search.
     * @param userDN to designate the caller
     * @param credentialCompDN the credential or credential pool
     * @param isPool true if credentialCompDN designates a credential pool
     * @param listAccessOnly if true, only roles with access option 2 are returned
     * @param searchLimit maximum number of roles returned. If not positive, the default is used.
     * @param searchStatus Identifies the status of the search, may be null
     * @exception ApplicationException if an underlying SW error has occurred.
     * @return collection of the authorized roles.
     */
    public Collection<Role> getAuthorizedRoles(DistinguishedName userDN,
                                               DistinguishedName credentialCompDN, 
                                               boolean isPool, 
                                               boolean listAccessOnly,
                                               int searchLimit, 
                                               SearchResultsStatus searchStatus)
                                        throws ApplicationException {
        // Roles are gathered from those granting access to the credential or pool, expanded to
        // their descendants. They are then filtered by the caller's search permission and capped
        // at the size limit.
        String methodName = "getAuthorizedRoles";
        Collection<Role> combinedRoleList = new Vector<Role>();
        try {
            // get the userEntity from the userDN
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);
            AccessAuthority accessAuth  = getAccessAuthority();
            Set<DistinguishedName> setRoles = getRolesGrantsAccess(credentialCompDN, isPool);
            HashSet<com.ibm.itim.roleengine.datamodel.Role> roleColConverted 
                       =  new HashSet<com.ibm.itim.roleengine.datamodel.Role>(setRoles.size());
           
            Iterator<DistinguishedName> it = setRoles.iterator();
            // Role engine roles are built from the DN string, and lookupRoleEntity turns that id
            // back into a DN. The two conversions must stay consistent.
            while (it.hasNext()) {
                //convert to role engine roles.
                roleColConverted.add(new RoleImpl(it.next().getAsString()));
            }

            //get the descendants
            Iterator<com.ibm.itim.roleengine.datamodel.Role> resultInterator = getDescendantRoles(roleColConverted);

            /*--------------------------------------------------------------------------
             * For each role in this set, check if the caller may search it.
             ------------------------------------------------------------------------*/

            long maxReturnSize = 0;
            // An explicit positive limit is used exactly as given. Zero or negative falls back to
            // the configured limit, which already carries the extra one. Example: searchLimit 10
            // returns at most 10 roles. With searchLimit 0 and a configured value of 1000, up to
            // 1001 are returned.
            if (searchLimit > 0) {
                maxReturnSize = searchLimit;
            } else {
                maxReturnSize = getMaxSearchLimit();
            }
            int counter = 0;
            // The loop does not stop at the limit. Every remaining descendant is still looked up
            // and checked, so later searchable roles only set the status.
            while (resultInterator.hasNext()) {
                // The cast assumes the role engine returns RoleImpl instances. Any other
                // implementation causes a ClassCastException.
                RoleImpl role = (RoleImpl) resultInterator.next();
                RoleEntity roleEntity = lookupRoleEntity(role);
                // Roles the caller may not search are skipped silently and do not count toward the
                // limit.
                if (accessAuth.isClassOperationAllowed(userEntity, roleEntity, "search")) {
                    if (counter < maxReturnSize) {
                        com.ibm.itim.dataservices.model.domain.Role tempRole = (com.ibm.itim.dataservices.model.domain.Role) roleEntity.getDirectoryObject();
                        if (!listAccessOnly) {
                            combinedRoleList.add(tempRole);
                            counter++;
                        } else {
                            // With listAccessOnly, only roles whose eraccessoption is 2 are added
                            // and counted. Other values are dropped without touching the counter.
                            int access = tempRole.getAttribute("eraccessoption").getInt();
                            if (access == 2) {
                                combinedRoleList.add(tempRole);
                                counter++;
                            }
                        }
                    } else {
                        // Status code 2 signals that the size limit was exceeded. Once the counter
                        // is full, any further searchable role sets it, even in listAccessOnly
                        // mode where that role might not have been added. A null status is simply
                        // not updated.
                        if (searchStatus != null) {
                            // size limit exceeded
                            searchStatus.setStatusCode(2);
                        }
                    }
                }
            }
            return combinedRoleList;
        } catch (ObjectNotFoundException e) {
            // All failures go through traceAndCreateAppException, which drops the cause only for
            // ObjectNotFoundException.
            throw traceAndCreateAppException(e, methodName);
        } catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (SharedAccessAuthorityException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (RoleAnalysisException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (DataModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        } 

    }

    /**
     * The role id is treated as a DN string. An id that is not an existing role entry raises
     * ObjectNotFoundException.
     */
    protected RoleEntity lookupRoleEntity(RoleImpl role) throws ModelCommunicationException, ObjectNotFoundException {
        RoleSearch rs = new RoleSearch();
        RoleEntity roleEntity = rs.lookup(new DistinguishedName(role.getId()));
        return roleEntity;
    }

    protected Iterator<com.ibm.itim.roleengine.datamodel.Role> getDescendantRoles(
                    HashSet<com.ibm.itim.roleengine.datamodel.Role> roleColConverted) throws RoleAnalysisException,
                                                                                      DataModelCommunicationException {
        RoleAnalyzer roleAnalyzer = RoleFactory.gInstance().getRoleAuthority();
        SearchResults<com.ibm.itim.roleengine.datamodel.Role> result = roleAnalyzer.getDescendantRoles(roleColConverted);
        Iterator<com.ibm.itim.roleengine.datamodel.Role> resultInterator = result.iterator();
        return resultInterator;
    }

    /**
     * Returns the DNs of roles that grant access to the credential, or to the pool when isPool is
     * true.
     */
    protected Set<DistinguishedName> getRolesGrantsAccess(DistinguishedName credentialCompDN, boolean isPool) throws SharedAccessAuthorityException {
        SharedAccessAuthority saAuthority = getSharedAccessAuthority();
        
        Set<DistinguishedName> setRoles = saAuthority.getRolesGrantsAccess(credentialCompDN, isPool);
        return setRoles;
    }

    /**
     * Get the shared access entitlements of a role whose policies the user may read.
     * @param userDN is the requestor
     * @param roleDN is the role owning the entitlements
     * @param searchLimit maximum number of entitlements returned. If not greater than 1, the default is used.
     * @param searchStatus Identifies the status of the search, may be null
     * @return collection of all entitlements that are authorized.
     * @exception ApplicationException if an underlying SW error has occurred.
     */
    public Collection<SAEntitlement> getAuthorizedEntitlements(DistinguishedName userDN,
                                                           DistinguishedName roleDN,
                                                           int searchLimit,
                                                           SearchResultsStatus searchStatus)
                                                   throws ApplicationException {
        
        String methodName = "getAuthorizedEntitlements";
        Collection<SAEntitlement> rtnCol = new Vector<SAEntitlement>();
        Map<DistinguishedName, Set<SAEntitlement>> mapEnt = null;
        // Hashtable does not accept null keys. A credential-object entitlement with a null target
        // DN would therefore throw NullPointerException in the get below.
        Map<DistinguishedName, DistinguishedName> targetDNs = new Hashtable<DistinguishedName, DistinguishedName>();
        try {
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);
            SharedAccessPolicySearch policySearch = getSharedAccessPolicySearch();
            AccessAuthority accessAuth  = getAccessAuthority();
            
            long maxReturnSize = 0;
            // The threshold here is greater than 1, not greater than 0. A limit of 1 falls back to
            // the configured value. Example: searchLimit 1 with a configured 1000 allows 1001
            // entitlements, while searchLimit 5 allows 5.
            if (searchLimit > 1) {
                maxReturnSize = searchLimit;
            } else {
                maxReturnSize = getMaxSearchLimit();
            }
            int count = 0;
            
            mapEnt = getEntitlements(roleDN);
            
            Collection<DistinguishedName> keys = mapEnt.keySet();
            
            SharedAccessPolicyEntity policyEntity;
            Iterator<DistinguishedName> it = keys.iterator();
            boolean exceedLimit = false;
            // exceedLimit ends both loops at the first entitlement beyond the limit. Unlike
            // getAuthorizedRoles, the remaining policies are not looked up.
            while (it.hasNext() && !exceedLimit) {
                DistinguishedName policyDN = it.next();
                policyEntity = policySearch.lookup(policyDN);
                
                // Read permission on the policy's ersharedaccesstarget attribute admits or
                // excludes all entitlements of that policy at once.
                if (accessAuth.isAttributeOperationAllowed(userEntity, policyEntity, 
                                "ersharedaccesstarget", "r")) {
                    Collection<SAEntitlement> entitlements = mapEnt.get(policyDN);
                    Iterator<SAEntitlement> it2 = entitlements.iterator();
                    while (it2.hasNext() && !exceedLimit) {
                        SAEntitlement saEnt = it2.next();
                        // Only credential-object entitlements are deduplicated, by target DN,
                        // across all policies of the role. Other entitlement kinds are counted
                        // every time they occur.
                        if ((Object) saEnt instanceof SAEntitlementCredentialObject) {
                            SAEntitlementCredentialObject targetObject = (SAEntitlementCredentialObject) (Object) saEnt;
                            DistinguishedName targetDN = targetObject.getTargetDN();
                            // skip targets that were already returned
                            DistinguishedName target = targetDNs.get(targetDN);
                            if (target != null) {
                                // Duplicates are skipped before counting, so they never use up the
                                // limit.
                                continue;
                            } else {
                                targetDNs.put(targetDN, targetDN);
                            }
                        }

                        if (count < maxReturnSize) {
                            rtnCol.add(saEnt);
                            count++;
                        } else {
                            exceedLimit = true;
                            if (searchStatus != null) {
                                // size limit exceeded
                                searchStatus.setStatusCode(2);
                            }
                        }
                    }
                }
            }
            return rtnCol;
        } catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        } catch (SharedAccessAuthorityException e) {
            throw traceAndCreateAppException(e, methodName);
        } finally {
            // The map returned by getEntitlements is cleared in place. An override of
            // getEntitlements must return a map that may be mutated and is not reused elsewhere.
            targetDNs.clear();
            if (mapEnt != null) {
                mapEnt.clear();
            }
        }

    }

    protected Map<DistinguishedName, Set<SAEntitlement>> getEntitlements(DistinguishedName roleDN) throws SharedAccessAuthorityException {
        SharedAccessAuthority saAuthority = getSharedAccessAuthority();
        return saAuthority.getSharedAccessEntitlementsByRole(roleDN);
    }

    /**
     * The service profile is looked up by name within the container's tenant and must be a
     * ServiceProfile for the cast to succeed.
     */
    protected String getAccountProfileName(OrganizationalContainer oce, String serviceProfileName) {
        ServiceProfile srvProfile = (ServiceProfile) ProfileLocator.getProfileByName(oce.getTenantDN(), serviceProfileName); 
        return srvProfile.getAccountProfileName();
    }

    /**
     * These factory methods build a new instance on every call. They are protected so that
     * subclasses can substitute other implementations.
     */
    protected SharedAccessAuthority getSharedAccessAuthority() {
        return new SharedAccessAuthority();
    }

    protected AccessAuthority getAccessAuthority() {
        return new AccessAuthority();
    }

    protected SharedAccessPolicySearch getSharedAccessPolicySearch() {
        return new SharedAccessPolicySearch();
    }

    protected SystemUserSearch getSystemUserSearch() {
        return new SystemUserSearch();
    }
    
    protected OrganizationalContainerSearch getOrganizationalContainerSearch() {
        return new OrganizationalContainerSearch();
    }

    protected int getMaxSearchLimit() {

        String methodName = "getMaxSearchLimit";

        // This default of 1000 is kept when reading the properties throws IOException or the value
        // is missing or not numeric. Any other failure of the lookup reaches the caller.
        int maxResults = 1000;

        try {

            PropertiesManager propsMgr = PropertiesManager.gInstance();
            Properties props = propsMgr.getProperties(UI_PROPERTIES);
            String maxResultsString = props.getProperty(MAX_RESULTS_PROPERTY);
            maxResults = Integer.valueOf(maxResultsString);

        } catch (IOException e) {

            traceException(methodName, e, "Error reading properties");
        } catch (NumberFormatException e) {

            traceException(methodName, e, "Invalid or missing " + MAX_RESULTS_PROPERTY);
        }

        // The extra one lets a search fetch a single record past the real limit, so an overflow
        // can be detected. Example: a configured 1000 yields 1001.
        return maxResults + 1; //search limit increase by 1 to know when limit is exceeded
    }

    protected int getMaxSearchLimit(SearchParameters params) {

        // A positive size limit is returned plus one, for the same overflow detection. Zero or a
        // negative value is returned unchanged. Example: 50 becomes 51, and 0 stays 0.
        if (params.getSizeLimit() > 0) {

            int maxResults;
            // intValue keeps only the low 32 bits of the long limit. A limit of Integer.MAX_VALUE
            // turns negative after the increment.
            maxResults = (new Long(params.getSizeLimit())).intValue();
            return maxResults + 1; //search limit increased by 1
        }

        return (int) params.getSizeLimit();
    }

    private void traceException(String methodName, Exception e, String additionalInfo) {
        
        // A null additionalInfo is logged as an empty string.
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, additionalInfo == null? "": additionalInfo);
    }

    private ApplicationException traceAndCreateAppException(Exception e, String methodName) {

        StandardExceptionParameters params = new StandardExceptionParameters(e);
        traceException(methodName, e, params.getMessage());

        // For ObjectNotFoundException the ApplicationException carries only the message id and
        // tokens, without the cause. All other exceptions are attached as the cause.
        if (e instanceof ObjectNotFoundException) {
            return new ApplicationException(params.getMessageId(), params.getTokens());
        } 

        return new ApplicationException(params.getMessageId(), params.getTokens(), e);
    }

    /**
     * Provide match values for the credential searches.
     */
    private Collection<AttributeValue> getCredentialMatchValues(SharedAccessSearchFilter filter) {

        // define credential match criteria.
        Collection<AttributeValue> matchValues = new Vector<AttributeValue>();

        // A negative exclusive option adds no criterion. Any value of 0 or more is matched as
        // given.
        if (filter.getExclusiveOption().getValue() >= 0) {

            matchValues.add(new AttributeValue(Credential.CRED_ATTR_IS_EXCLUSIVE, 
                            filter.getExclusiveOption().getValue()));
        }

        // Search option 0 matches true and 1 matches false. Any other value adds no criterion, and
        // the same mapping applies to the view-password option. A filter setting none of these
        // yields an empty collection.
        if (filter.getSearchOption().getValue() == 0) {

            matchValues.add(new AttributeValue(Credential.CRED_ATTR_SEARCHOPTION, true));
        }

        if (filter.getSearchOption().getValue() == 1) {

            matchValues.add(new AttributeValue(Credential.CRED_ATTR_SEARCHOPTION, false));
        }

        if (filter.getViewPasswordOption().getValue() == 0) {

            matchValues.add(new AttributeValue(Credential.CRED_ATTR_PASSWORD_VIEWABLE, true));
        }

        if (filter.getViewPasswordOption().getValue() == 1) {

            matchValues.add(new AttributeValue(Credential.CRED_ATTR_PASSWORD_VIEWABLE, false));
        }
        
        return matchValues;

    }
    
    /**
     * Get the organizational container DN: the input OU DN if given, otherwise
     * the organization of the user's owner.
     * @param userDN
     * @param ouDN
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    protected DistinguishedName getOrgDN(DistinguishedName userDN,
                                         DistinguishedName ouDN)
                                  throws ModelCommunicationException,
                                         ObjectNotFoundException, ModelIntegrityException {
        // The user is looked up even when ouDN is given. An unknown userDN therefore fails in
        // either case.
        SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);

        DistinguishedName searchOrgUnitDN = null;

        // An explicit OU DN takes precedence over the organization of the user's owner.
        if (ouDN != null) {

            searchOrgUnitDN = ouDN;
        } else {

            searchOrgUnitDN = userEntity.getOwner().getOrganization().getDistinguishedName();
        }

        return searchOrgUnitDN;

    }
    
    private boolean displayAllRoles() {

        try {

            String value =
                            PropertiesManager.gInstance().getProperty(ENROLE_PROPERTIES,
                                                                      ROLE_DISPLAY_ALL_PROP);

            if (value == null || !"true".equalsIgnoreCase(value)) {
                return true;
            }

            return true;

        } catch (Exception e) {

            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "displayAllRoles", e.getMessage());
            return true;
        }

    }

}

package com.ibm.itim.apps.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.SchemaViolationException;
import com.ibm.itim.apps.impl.SchemaValidator;
import com.ibm.itim.apps.util.DataHelper;
import com.ibm.itim.apps.util.SearchResultsWrapper;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.eventmodel.CredentialPoolMgmtEventInfo;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeChangeIterator;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialPool;
import com.ibm.itim.dataservices.model.pim.CredentialPoolEntity;
import com.ibm.itim.dataservices.model.pim.CredentialPoolFactory;
import com.ibm.itim.dataservices.model.pim.CredentialPoolSearch;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.LdapFilterHelper;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.pim.authority.SharedAccessAuthorityException;
import com.ibm.itim.pim.authority.SharedAccessSearchFilter;
import com.ibm.itim.pim.authority.store.SharedAccessSearchDAO;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Provides methods for all business logic related to a CredentialPool object.
 * 
 */
public class CredentialPoolManagerImpl {

    /**
     * Resource bundle string for BU not valid for pool error.
     */
    private static final String BU_NOT_VALID_FOR_POOL = "com.ibm.itim.apps.pim.BU_NOT_VALID_FOR_POOL";

    /**
     * Resource bundle string for assign group not allowed error.
     */
    private static final String ASSIGN_GROUP_TO_POOL_NOT_ALLOWED = "com.ibm.itim.apps.pim.ASSIGN_GROUP_TO_POOL_NOT_ALLOWED";
    /**
     * Resource bundle string for delete not allowed error.
     */
    private static final String POOL_DELETE_NOT_ALLOWED_WHEN_BU_CHANGED = "com.ibm.itim.apps.pim.POOL_DELETE_NOT_ALLOWED_WHEN_BU_CHANGED";
    /**
     * Resource bundle string for create not allowed error.
     */
    private static final String POOL_CREATE_NOT_ALLOWED_WHEN_BU_CHANGED = "com.ibm.itim.apps.pim.POOL_CREATE_NOT_ALLOWED_WHEN_BU_CHANGED";

    /**
     * Class name.
     */
    private static final String CLASS_NAME = CredentialPoolManagerImpl.class.getName();
    /**
     * Logger.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CredentialPoolManagerImpl.class);
    /**
     * Logger.
     */
    private static final SystemLog messageLogger = SystemLog.getInstance();

    /**
     * Names the properties file and the key read by getMaxSearchLimit.
     */
    private static final String UI_PROPERTIES = "enrole.ui";
    private static final String MAX_RESULTS_PROPERTY = "enrole.ui.maxSearchResults";

    /**
     * Holds the outcome of the last createServiceSearchFilter call on this instance.
     * getMatchedSearchResults reads it, so both calls must belong to the same search and run in
     * that order.
     */
    private boolean isAllServicesSearch = false;

    /**
     * Adds a credential pool to Tivoli Identity Manager.
     * 
     * To call this method, the caller must have the following permissions:
     * <ul>
     * <li>Add permission on the specified credential pool</li>
     * <li>Write permission on the specified credential pool for each
     * attribute</li>
     * </ul>
     * 
     * @param userDN The Distinguished Name of the user requesting the add of the specified credential pool.
     * @param serviceDN The Service Distinguished Name.
     * @param containerDN The Organizational Container Distinguished Name.
     * @param subject The CredentialPool object.
     * @return The Distinguished Name of the newly created credential pool.
     * @throws AuthorizationException The exception that occurs when requestor is not authorized to perform this
     * operation.
     * @throws SchemaViolationException The exception that occurs when an invalid attribute or schema violation in an
     * attribute.
     * @throws ApplicationException The exception that occurs when an application error occurs.
     */
    public DistinguishedName addCredentialPool(DistinguishedName userDN, DistinguishedName serviceDN,
                                               DistinguishedName containerDN, CredentialPool subject)
            throws AuthorizationException,
            SchemaViolationException,
            ApplicationException {
        String methodName = "addCredentialPool";

        CredentialPoolEntity entity = null;
        SystemUserEntity userEntity = null;
        try {
            // get the owner user's entity
            userEntity = getSystemUserSearch().lookup(userDN);

            // get the service's entity
            ServiceSearch svcSearch = getServiceSearch();
            ServiceEntity svcEntity = svcSearch.lookup(serviceDN);

            // get the OU entity associated with the credential pool
            OrganizationalContainerSearch dirSearch = getOrganizationalContainerSearch();
            OrganizationalContainerEntity containerEntity = dirSearch.lookup(containerDN);
            OrganizationalContainer container = (OrganizationalContainer) containerEntity.getDirectoryObject();
            DistinguishedName tenantDN = container.getTenantDN();

            // get the object profile for the credential pool
            ObjectProfile profile = getObjectProfile(tenantDN);
            String profileName = profile.getName();
            String customClass = profile.getCustomClass();

            // set the POOL_ATTR_SERVICE attribute
            subject.setAttribute(new AttributeValue(CredentialPool.CRED_POOL_ATTR_SERVICE, serviceDN.toString()));

            AccessAuthority accessAuth = getAccessAuthority();

            // construct a credential pool entity for ACI check
            CredentialPoolEntity tmpPoolEntity = constructTmpEntity(tenantDN, containerDN, serviceDN, subject);

            // check class access
            if (!accessAuth.isClassOperationAllowed(userEntity, tmpPoolEntity, "add")) {
                throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
            }

            // check attribute access rights
            checkAttributeRights(accessAuth, userEntity, subject, tmpPoolEntity, "add");

            SchemaValidator validator = getSchemaValidator();

            // check for undefined attributes
            Collection<String> undefinedAttrs = validator.validateSchemaAttrs(tenantDN, subject, profileName);
            // Undefined attributes are reported before missing required ones. A request with both
            // problems reports only the undefined attributes.
            if (!undefinedAttrs.isEmpty()) {
                throw new SchemaViolationException("com.ibm.itim.apps.identity.SCHEMA_VIOLATION", undefinedAttrs);
            }

            // check for any required attributes
            Collection<String> missingReqAttrs = validator.validateRequiredAttrs(subject, customClass);
            if (!missingReqAttrs.isEmpty()) {
                throw new SchemaViolationException("com.ibm.itim.apps.identity.schemaviolation.REQUIRED_ATTR_MISSING",
                                                   missingReqAttrs);
            }

            // check the group permission
            Collection<String> unAuthorizedGroups = checkGroupPermission(accessAuth, userEntity, subject.getGroupDNs(),
                                                                         null);
            if (!unAuthorizedGroups.isEmpty()) {
                String[] tokens = { unAuthorizedGroups.toString(), subject.getName(), svcEntity.getDirectoryObject()
                        .getName() };
                throw new AuthorizationException(ASSIGN_GROUP_TO_POOL_NOT_ALLOWED, tokens);
            }

            // Verify that the container and the service have the same BU
            if (!isValidBU(containerEntity, svcEntity)) {
                throw new ApplicationException(BU_NOT_VALID_FOR_POOL,
                                new String[] { containerEntity.getDirectoryObject().getName(), subject.getName() });
            }

            // construct a factory object
            CredentialPoolFactory credPoolFactory = getCredentialPoolFactory();

            // create the credential pool
            entity = credPoolFactory.create(containerEntity, svcEntity, subject);
            // The DN returned is the one assigned by the factory, not any DN carried by subject.
            DistinguishedName poolDN = entity.getDistinguishedName();

            // auditing for success message of creation of pool
            auditAddPoolEvent(userEntity, svcEntity, poolDN, subject, containerEntity);

            return poolDN;
        }
        catch (ModelCreationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (SchemaException e) {
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Modifies the specified credential pool.
     * 
     * To call this method, the caller must have the following permissions:
     * <ul>
     * <li>Modify permission on the specified credential pool</li>
     * <li>Add permission on the specified credential pool if reassigning to a new OU</li>
     * <li>Remove permission on the specified credential pool if reassigining to a new OU</li>
     * </ul>
     * 
     * @param userDN The Distinguished Name of the user requesting the update of the specified credential pool.
     * @param subject The CredentialPool object.
     * @throws AuthorizationException The exception that occurs when requestor is not authorized to perform this
     * operation.
     * @throws SchemaViolationException The exception that occurs when an invalid attribute or schema violation in an
     * attribute.
     * @throws ApplicationException The exception that occurs when an application error occurs.
     */
    public void updateCredentialPool(DistinguishedName userDN, CredentialPool subject)
            throws AuthorizationException,
            SchemaViolationException,
            ApplicationException {
        String methodName = "updateCredentialPool";

        SystemUserEntity userEntity = null;
        try {
            // get the owner user's entity
            userEntity = getSystemUserSearch().lookup(userDN);

            // get the credential pool entity
            DistinguishedName poolDN = subject.getDistinguishedName();
            CredentialPoolEntity curPoolEntity = getCredentialPoolSearch().lookup(poolDN);
            CredentialPool curPool = (CredentialPool) curPoolEntity.getDirectoryObject();

            // get the changed attribute values
            Collection<AttributeValue> custAttrs = getChangeAttributeValue(subject);

            // construct a pool entity from subject
            CredentialPoolEntity poolEntity = constructPoolEntity(subject);

            AccessAuthority accessAuth = getAccessAuthority();

            // if BU is changed
            boolean isBUChanged = isBUChanged(custAttrs);
            // A change of parent container is handled as removing the pool from one business unit
            // and creating it in another. It needs remove permission on the current entity and add
            // permission on the new one. Every attribute of the subject is then checked with "add"
            // rights against the new entity.
            if (isBUChanged) {

                // check the permission to remove credential pool
                if (!accessAuth.isClassOperationAllowed(userEntity, curPoolEntity, "remove")) {
                    throw new AuthorizationException(POOL_DELETE_NOT_ALLOWED_WHEN_BU_CHANGED,
                            new String[] { curPool.getName() });
                }

                // check the permission to create credential pool
                if (!accessAuth.isClassOperationAllowed(userEntity, poolEntity, "add")) {
                    throw new AuthorizationException(POOL_CREATE_NOT_ALLOWED_WHEN_BU_CHANGED,
                            new String[] { subject.getName() });
                }

                // check attribute Rights
                checkAttributeRights(accessAuth, userEntity, subject, poolEntity, "add");
            }
            else {
                // check class operation rights
                if (!accessAuth.isClassOperationAllowed(userEntity, curPoolEntity, "modify")) {
                    throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
                }

                // check attribute rights
                checkAttributeRights(accessAuth, userEntity, subject, curPoolEntity, "modify");
            }

            SchemaValidator validator = getSchemaValidator();
            // The profile of the stored pool is used for validation, not one looked up by tenant
            // as on add.
            ObjectProfile profile = curPoolEntity.getProfile();

            // check for undefined attributes
            Collection<String> undefinedAttrs = validator.validateSchemaAttrs(subject.getTenantDN(), subject, profile
                    .getName());

            // if bu is changed then ERPARENTCONTAINER would be an undefined
            // attribute
            // remove it from the collection undefinedAttrs
            if (isBUChanged && undefinedAttrs.contains(CredentialPool.CRED_POOL_ATTR_PARENT_CONTAINER)) {
                undefinedAttrs.remove(CredentialPool.CRED_POOL_ATTR_PARENT_CONTAINER);
            }

            if (!undefinedAttrs.isEmpty()) {
                throw new SchemaViolationException("com.ibm.itim.apps.identity.SCHEMA_VIOLATION", undefinedAttrs);
            }

            // check for any required attributes
            Collection<String> missingReqAttrs = validator.validateRequiredAttrs(subject, profile.getCustomClass());
            if (!missingReqAttrs.isEmpty()) {
                throw new SchemaViolationException("com.ibm.itim.apps.identity.schemaviolation.REQUIRED_ATTR_MISSING",
                                                   missingReqAttrs);
            }

            // The service and, below, the parent container are taken from the entity built from
            // the subject. The BU check therefore validates the new placement, not the stored one.
            ServiceEntity svcEntity = poolEntity.getService();

            // check the group permission
            Collection<String> unAuthorizedGroups = checkGroupPermission(accessAuth, userEntity, subject.getGroupDNs(),
                                                                         curPool.getGroupDNs());
            if (!unAuthorizedGroups.isEmpty()) {
                String[] tokens = { unAuthorizedGroups.toString(), subject.getName(), svcEntity.getDirectoryObject()
                        .getName() };
                throw new AuthorizationException(ASSIGN_GROUP_TO_POOL_NOT_ALLOWED, tokens);
            }

            // Verify that the container and the service have the same BU
            OrganizationalContainerEntity containerEntity = (OrganizationalContainerEntity) poolEntity.getParent();
            if (!isValidBU(containerEntity, svcEntity)) {
                throw new ApplicationException(BU_NOT_VALID_FOR_POOL,
                                new String[] { containerEntity.getDirectoryObject().getName(), subject.getName() });
            }

            // update the credential pool
            poolEntity.update();

            // A BU change is audited as a delete from the old container followed by an add to the
            // new one. The delete event uses the stored pool, service and parent, and the add
            // event uses the new values.
            if (isBUChanged) {
                // Audit BU change to both delete and add events
                auditDeletePoolEvent(userEntity, curPoolEntity.getService(), curPool,
                        (OrganizationalContainerEntity) curPoolEntity.getParent());

                auditAddPoolEvent(userEntity, svcEntity, poolDN, subject,
                        (OrganizationalContainerEntity) poolEntity.getParent());
            }
            else {
                auditModifyPoolEvent(userEntity, svcEntity, subject,
                        (OrganizationalContainerEntity) poolEntity.getParent());
            }
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (SchemaException e) {
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Removes the specified credential pool.
     * 
     * To call this method, the caller must have the following permissions:
     * <ul>
     * <li>Remove permission on the specified credential pool</li>
     * </ul>
     * 
     * @param userDN The Distinguished Name of the user requesting the removal of the specified credential pool.
     * @param poolDN The Distinguished Name of the CredentialPool object.
     * @throws AuthorizationException The exception that occurs when requestor is not authorized to perform this
     * operation.
     * @throws ApplicationException The exception that occurs when an application error occurs.
     */
    public void deleteCredentialPool(DistinguishedName userDN, DistinguishedName poolDN)
            throws AuthorizationException,
            ApplicationException {
        String methodName = "deleteCredentialPool";

        try {
            // get the system user's entity
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);

            // get the credential pool entity for deletion
            CredentialPoolEntity credentialPoolEntity = getCredentialPoolSearch().lookup(poolDN);
            CredentialPool credentialPool = (CredentialPool) credentialPoolEntity.getDirectoryObject();

            // check access rights
            AccessAuthority accessAuth = getAccessAuthority();
            if (!accessAuth.isClassOperationAllowed(userEntity, credentialPoolEntity, "remove")) {
                throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
            }

            // The pool's service may already have been deleted. In that case serviceEntity stays
            // null, and the delete audit records an empty service name and DN.
            ServiceEntity serviceEntity = null;
            try {
                serviceEntity = credentialPoolEntity.getService();
            }
            catch (ObjectNotFoundException e) {
                // in case service has been deleted
                traceException(methodName, e, "service not found for pool " + credentialPool.getName());
            }

            // The parent is read before the pool is removed, because the audit event needs it
            // afterwards.
            OrganizationalContainerEntity parentEntity = (OrganizationalContainerEntity) credentialPoolEntity
                    .getParent();

            // check for any dependent policies or delete policies
            updateOrRemoveDependentPolicies(credentialPoolEntity);

            // remove the credential pool
            removeCredentialPool(credentialPoolEntity);

            // auditing for success message of deletion of credential pool
            auditDeletePoolEvent(userEntity, serviceEntity, credentialPool, parentEntity);
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelRemoveException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (DataModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (PartialResultsException e) {
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Indicates whether the current user can create a new pool
     * 
     * @param userDN Distinguished Name of the current user.
     * @param containerDN Distinguished Name of an organizational container.
     * @param serviceDN Distinguished Name of a service.
     * @return true if the current user can create a new pool, false otherwise.
     * @throws ApplicationException
     */
    public boolean isAddAllowed(DistinguishedName userDN, DistinguishedName containerDN, DistinguishedName serviceDN)
            throws ApplicationException {
        String methodName = "isOperationAllowed";
        try {
            // get the system user's entity
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);

            // construct a temporary credential pool for ACI check
            CredentialPool subject = new CredentialPool(new AttributeValues());
            CredentialPoolEntity tmpPoolEntity = constructTmpEntity(userEntity.getDirectoryObject().getTenantDN(),
                                                                    containerDN, serviceDN, subject);

            // check the add permission
            return getAccessAuthority().isClassOperationAllowed(userEntity, tmpPoolEntity, "add");

        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Obtains a list of credential pools for the specified service.<br>
     * The profile name and service name patterns can include the wildcard character (*).<br>
     * The organization unit DN parameter can be null for the system administrator so that it returns all the services
     * in the tenant.<br>
     * The organization unit DN parameter can be null for the normal user to search the service in his owned
     * organization.<br>
     * To call this method, the caller must have the following access right:
     * <ul>
     * <li>Search permission for the <b>Credential Pool</b> entity type in the specified organization unit.</li>
     * </ul>
     * 
     * @param userDN The Distinguished Name representing the user requesting the list of credential pools.
     * @param ouDN The Distinguished Name representing the parent organization unit that contains credential pools for
     * this service.
     * @param profileName The name of the service profile containing credential pools.
     * @param serviceName A search pattern specifying the name of the service.
     * @param searchStatus The status of the search.
     * @return A collection of CredentialComponent objects.
     * @throws AuthorizationException
     */
    public Collection<CredentialComponent> getCredentialPools(DistinguishedName userDN, DistinguishedName ouDN,
                                                                  String profileName, String serviceName, String poolInfo, SearchResultsStatus searchStatus)
            throws AuthorizationException,
            ApplicationException {

        // The value -1 asks for the configured search limit.
        return getCredentialPools(userDN, ouDN, profileName, serviceName, poolInfo, -1, searchStatus);
    }

    /**
     * Obtains a list of credential pools for the specified service.<br>
     * The profile name and service name patterns can include the wildcard character (*).<br>
     * The organization unit DN parameter can be null for the system administrator so that it returns all the services
     * in the tenant.<br>
     * The organization unit DN parameter can be null for the normal user to search the service in his owned
     * organization.<br>
     * To call this method, the caller must have the following access right:
     * <ul>
     * <li>Search permission for the <b>Credential Pool</b> entity type in the specified organization unit.</li>
     * </ul>
     * 
     * @param userDN The Distinguished Name representing the user requesting the list of credential pools.
     * @param ouDN The Distinguished Name representing the parent organization unit that contains credential pools for
     * this service.
     * @param profileName The name of the service profile containing credential pools.
     * @param serviceName A search pattern specifying the name of the service.
     * @param sizeLimit The indicator for sizeLimit.
     * @param searchStatus The status of the search.
     * @return A collection of CredentialComponent objects.
     * @throws AuthorizationException
     */
    public Collection<CredentialComponent> getCredentialPools(DistinguishedName userDN, DistinguishedName ouDN,
                                                                  String profileName, String serviceName, String poolInfo, int sizeLimit, SearchResultsStatus searchStatus)
            throws AuthorizationException,
            ApplicationException {

        String methodName = "getCredentialPools";

        try {
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);

            DITLayout layout = getDITLayout();

            DistinguishedName orgDN = null;
            // An OU equal to the caller's tenant DN is treated as no OU, which means a search
            // across the whole tenant.
            if (ouDN != null) {
                DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(userDN);
                if (tenantDN.equals(ouDN)) {
                    ouDN = null;
                }
            }
            // A non-administrator with no OU is limited to the organization of the user's owner. A
            // system administrator with no OU gets no business unit filter at all.
            if (!userEntity.isSystemAdmin() && ouDN == null) {

                // If the owner has no DN, orgDN stays null and no business unit filter is applied.
                DistinguishedName ownerDN = userEntity.getOwner().getDistinguishedName();
                if (ownerDN != null) {
                    orgDN = layout.getNamingAuthority().getOrganizationDN(ownerDN);
                }
            }

            SharedAccessSearchFilter filter = new SharedAccessSearchFilter();
            // A null service name or exactly "*" means no service name filter. The same rule
            // applies to poolInfo below.
            if (serviceName != null && !serviceName.equals("*")) {
                filter.setServiceName(serviceName);
            }
            filter.setServiceProfileName(profileName);
            if (poolInfo != null && !poolInfo.equals("*")) {
                filter.setPoolSearchInfo(poolInfo);
            }
            if (ouDN != null) {
                filter.setBusinessUnitDN(ouDN);
            }
            else if (orgDN != null) {
                filter.setBusinessUnitDN(orgDN);
            }
            SearchParameters searchParam = new SearchParameters();
            // A sizeLimit of zero or less falls back to the configured maximum plus one. For
            // example, the -1 passed by the shorter overload gives 1001 with the default setting.
            if (sizeLimit > 0) {
                searchParam.setSizeLimit(sizeLimit);
            }                
            else {
                searchParam.setSizeLimit(getMaxSearchLimit());
            }
            searchParam.setScope(SearchParameters.SUBTREE_SCOPE);

            // now execute the search
            return getCredentialPools(userDN, filter, searchParam, searchStatus);

        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Always returns an empty collection of credential pools.
     * 
     * @param userDN The Distinguished Name representing the user requesting the list of credential pools.
     * @param ouDN The Distinguished Name representing the parent organization unit that contains credential pools for
     * this service.
     * @param profileName The name of the service profile containing credential pools.
     * @param serviceName A search pattern specifying the name of the service.
     * @param sizeLimit The indicator for sizeLimit.
     * @param searchStatus The status of the search.
     * @return An empty collection of CredentialPool objects.
     * @throws AuthorizationException
     */
    public Collection<CredentialPool> getCredentialPools(DistinguishedName userDN, DistinguishedName ouDN,
                                                             String profileName, String serviceName, String poolInfo, String addlServiceFilter,
                                                             int sizeLimit, SearchResultsStatus searchStatus)
            throws AuthorizationException,
            ApplicationException {

        return new ArrayList<CredentialPool>();

    }

    /**
     * Helper method to construct the pool collection.
     * 
     * @param userDN DN of the user doing the search.
     * @param filter service filter
     * @param searchParam search params.
     * @param searchStatus
     * @return A collection of CredentialComponent objects.
     * @throws ApplicationException
     **/
    private Collection<CredentialComponent> getCredentialPools(DistinguishedName userDN, SharedAccessSearchFilter filter,
                                                                   SearchParameters searchParam,
                                                                   SearchResultsStatus searchStatus)
            throws ApplicationException {

        String thisMethod = "getCredentialPools";

        try {
            // A null parameter object is replaced with a subtree search limited to the configured
            // maximum plus one.
            if (searchParam == null) {
                searchParam = new SearchParameters();

                // the limit includes one extra result to detect when the max is hit
                searchParam.setSizeLimit(getMaxSearchLimit());
                searchParam.setScope(SearchParameters.SUBTREE_SCOPE);
            }

            com.ibm.itim.pim.authority.store.SharedAccessSearchDAO sharedDAO = getSharedAccessSearchDAO();
            return sharedDAO.getCredentialPools(userDN, filter, searchParam, searchStatus, true);

        }
        catch (SharedAccessAuthorityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            // The DAO failure is rethrown with the message id and tokens taken from that
            // exception, and the original is kept as the cause.
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), e);
        }
    }

    protected SharedAccessSearchDAO getSharedAccessSearchDAO() {
        return new SharedAccessSearchDAO();
    }

    /**
     * Indicates whether the current user can perform the operation on a given credential pool.
     * 
     * @param userDN Distinguished Name of the current user.
     * @param poolDN Distinguished Name of a credential pool.
     * @param operation Operation (such as add, remove or modify) on the given pool.
     * @return true if the current user can perform the operation on a given credential pool, false otherwise.
     * @throws ApplicationException
     */

    public boolean isClassOperationAllowed(DistinguishedName userDN, DistinguishedName poolDN, String operation)
            throws ApplicationException {
        String methodName = "isClassOperationAllowed";

        try {
            // get the credential pool entity
            CredentialPoolEntity credentialPoolEntity = getCredentialPoolSearch().lookup(poolDN);

            // get the system user's entity
            SystemUserEntity systemUserEntity = getSystemUserSearch().lookup(userDN);

            // check access rights
            AccessAuthority accessAuth = getAccessAuthority();
            // The authority's answer is returned as is. A missing pool or user becomes an
            // ApplicationException rather than false.
            if (accessAuth.isClassOperationAllowed(systemUserEntity, credentialPoolEntity, operation)) {
                return true;
            }
            else {
                return false;
            }
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Indicates what attributes can be viewed on the given credential pool.
     * 
     * @param userDN Distinguished Name of the current user.
     * @param credPoolDN Distinguished Name of a credential pool.
     * @param parentDN Distinguished Name of a parent organizational container
     * @param serviceDN Distinguished Name of a service.
     * @return map of the attributes names and corresponding permissions on the pool
     * @throws ApplicationException
     */
    public Map<String, String> getAttributeRightsForView(DistinguishedName userDN, DistinguishedName credPoolDN,
                                                             DistinguishedName parentDN, DistinguishedName serviceDN)
            throws ApplicationException {
        String thisMethod = "getAttributeRightsForView";
        /*
         * If this is an existing entity then just ask AccessAuthority for the attribute rights. For a new pool we
         * must construct a temporary entity with the given parent organizational container and service.
         */
        Map<String, String> accessRights = new HashMap<String, String>();
        // These objects are created directly instead of through getAccessAuthority and
        // getCredentialPoolSearch. An override of those methods therefore does not affect this
        // method.
        AccessAuthority accessAuth = new AccessAuthority();
        try {
            // get the owner user's entity
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);
            if (credPoolDN != null) {
                CredentialPoolSearch search = new CredentialPoolSearch();
                DirectoryObjectEntity poolEntity = search.lookup(credPoolDN);

                accessRights = accessAuth.getOperationsAllowedForAttributes(userEntity, poolEntity);
            }
            else {
                // construct a credential pool entity for ACI check
                DistinguishedName tenantDN = userEntity.getDirectoryObject().getTenantDN();
                CredentialPool subject = new CredentialPool(new AttributeValues());
                subject.setAttribute(new AttributeValue(CredentialPool.CRED_POOL_ATTR_PARENT_CONTAINER, parentDN
                        .toString()));
                subject.setAttribute(new AttributeValue(CredentialPool.CRED_POOL_ATTR_SERVICE, serviceDN.toString()));

                // get the object profile for the credential pool
                ObjectProfile profile = getObjectProfile(tenantDN);
                String customClass = profile.getCustomClass();
                // Unlike constructTmpEntity, the object classes are always set here, even when the
                // profile's custom class is null.
                Collection<String> classes = LDAPSchemaHelper.getClassForAdd(customClass, "CredentialPool",
                                                                             true);
                subject.setAttribute(new AttributeValue("objectclass", classes));
                subject.setTenantDN(tenantDN);
                CredentialPoolEntity tmpPoolEntity = new CredentialPoolEntity(subject);
                accessRights = accessAuth.getOperationsAllowedForAttributes(userEntity, tmpPoolEntity);
            }
        }
        catch (ModelException e) {
            throw traceAndCreateAppException(e, thisMethod);
        }
        return accessRights;
    }

    public SearchResultsWrapper getAccountsFromPoolForGivenUserID(DistinguishedName userDN, DistinguishedName credPoolDN, String userID,
            long sizeLimit, boolean addedToVault, boolean onlyCheckedOut) throws ApplicationException {
        String methodName = "getAccountsFromPoolForGivenUserID";

        SearchResults results = null;
        SearchResultsStatus resultsStatus = new SearchResultsStatus();
        SearchResultsWrapper searchResultsWrapper = null;
        Collection<Account> accounts = null;

        try {
            // get the system user entity
            SystemUserEntity userEntity = getSystemUserSearch().lookup(userDN);
           
            // get the credential pool entity
            CredentialPoolEntity credPoolEntity = getCredentialPoolSearch().lookup(credPoolDN);
            results = credPoolEntity.getMembersForSpecifiedUserID(userID, addedToVault);

            accounts = getMatchedSearchResultsForAccountSearchWithinPool(results, userEntity, "search", addedToVault,
                    onlyCheckedOut, sizeLimit, resultsStatus);
            searchResultsWrapper = new SearchResultsWrapper(accounts, resultsStatus);

            return searchResultsWrapper;
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        finally {
            if (results != null) {
                results.close();
            }
        }
        
    }

    /**
     * Checks attribute right for the specified credential pool.
     * 
     * @param authority The accessAuthority object used for attribute right checking
     * @param userEntity The SystemUserEntity who makes the call.
     * @param newPool The CredentialPool that contains new attribute values when adding or modifying
     * @param entity The existing CredentialPoolEntity in database.
     * @param permission The access permission requested, usually "add" or "modify"
     * @throws AuthorizationException The exception that occurs when requestor is not authorized to perform this
     * operation.
     * @throws ApplicationException The exception that occurs when an application error occurs.
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     * @throws ModelIntegrityException
     */
    protected void checkAttributeRights(AccessAuthority authority,
                                        SystemUserEntity userEntity,
                                        CredentialPool newPool,
                                        CredentialPoolEntity entity,
                                        String permission)
            throws AuthorizationException,
            ApplicationException,
            ModelCommunicationException,
            ObjectNotFoundException,
            ModelIntegrityException {
        Map<String, String> attributeRights = null;
        // A set is used, so a value that appears in several change operations is checked only
        // once.
        HashSet<AttributeValue> attributeValues = new HashSet<AttributeValue>(0);

        // A null authority is replaced with a new one from getAccessAuthority.
        if (authority == null) {
            authority = getAccessAuthority();
        }

        /*
         * For add, all attribute values of the new pool are checked; otherwise only the changed values are checked.
         */
        boolean addPermission = "add".equals(permission);
        if (!addPermission) {
            attributeRights = authority.getOperationsAllowedForAttributes(userEntity, entity);

            AttributeChanges changes = newPool.getChanges();
            if (changes != null) {
                for (AttributeChangeIterator it = changes.iterator(); it.hasNext();) {
                    AttributeChangeOperation changeOp = it.next();
                    if (changeOp != null) {
                        Collection<AttributeValue> changeData = changeOp.getChangeData();
                        if (changeData != null) {
                            attributeValues.addAll(changeData);
                        }
                    }
                }
            }
        }
        else {
            attributeRights = authority.getOperationsAllowedForAttributes(userEntity, entity);

            AttributeValues avs = newPool.getAttributes();
            if (avs != null) {
                attributeValues.addAll(avs.values());
            }
        }
        // A null rights map means no ACI applies, and the whole operation is refused.
        if (attributeRights == null) {
            // by default, no rights (ie: no ACI)
            throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED", new Object[]{permission});
        }

        for (Iterator<AttributeValue> it = attributeValues.iterator(); it.hasNext();) {
            AttributeValue av = it.next();
            if (av == null || av.getName() == null) {
                continue;
            }
            // for add, skip the attributes that are generated automatically
            // and can't really be checked specifically
            if (!"add".equals(permission)
                    || (!CredentialPool.CRED_POOL_ATTR_PARENT_CONTAINER.equalsIgnoreCase(av
                            .getName())
                            && !"objectclass".equalsIgnoreCase(av.getName())
                            && !"erglobalid".equalsIgnoreCase(av.getName())
                            && !"erlastmodifiedtime".equalsIgnoreCase(av.getName()))) {
                String attrName = av.getName();
                if (attributeRights.containsKey(attrName)) {
                    String perm = attributeRights.get(attrName);
                    // Only "rw" or "w" allows the value. An empty value on add passes whatever
                    // right is listed, and any other right refuses the whole operation on the
                    // first such attribute.
                    if ("rw".equals(perm)
                            || "w".equals(perm)
                            // an empty value may be given on add
                            || (addPermission && av.isValueEmpty())) {
                        continue;
                    }
                    // if the attribute exists, but with incorrect permission
                    traceACIViolatedAttribute(userEntity, attrName, "checkAttributeRights");
                    throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED", new Object[] { permission });
                }
                // if the attribute does not exist, ignore for 'add' if
                // it is an
                // empty value
                if (addPermission && av.isValueEmpty()) {
                    continue;
                }
                traceACIViolatedAttribute(userEntity, attrName, "checkAttributeRights");
                throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED", new Object[] { permission });
            }
        }
    }

    /**
     * Traces the attribute whose right is violated.
     * 
     * @param systemUser The SystemUserEntity who makes the call.
     * @param attributeName The attribute whose right is violated.
     * @param methodName The method name from which the attributeName right is violated.
     */
    private void traceACIViolatedAttribute(SystemUserEntity systemUser, String attributeName, String methodName) {
        // The user's eruid is read only when this trace level is enabled, so the lookup costs
        // nothing otherwise.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            SystemUser sysUser = (SystemUser) systemUser.getDirectoryObject();
            String uid = sysUser.getAttribute("eruid").getValueString();
            String msg = uid + " Attribute permission denied : " + attributeName;
            traceLogger.text(Level.DEBUG_MAX, this, methodName, msg);
        }
    }

    /**
     * Returns SystemUserSearch object.
     * 
     * @return SystemUserSearch object.
     */
    protected SystemUserSearch getSystemUserSearch() {
        return new SystemUserSearch();
    }

    /**
     * Returns OrganizationalContainerSearch object.
     * 
     * @return OrganizationalContainerSearch object.
     */
    protected OrganizationalContainerSearch getOrganizationalContainerSearch() {
        return new OrganizationalContainerSearch();
    }

    /**
     * Retrieves object profile for credential pools.
     * 
     * @param tenantDN The DN of the tenant.
     * @return An ObjectProfile object.
     */
    protected ObjectProfile getObjectProfile(DistinguishedName tenantDN) {
        return ProfileLocator.getProfileByName(tenantDN, CredentialPool.PROFILE_NAME);
    }

    /**
     * Returns SchemaValidator object.
     * 
     * @return SchemaValidator object.
     */
    protected SchemaValidator getSchemaValidator() {
        return new SchemaValidator();
    }

    /**
     * Returns CredentialPoolFactory object.
     * 
     * @return CredentialPoolFactory object.
     */
    protected CredentialPoolFactory getCredentialPoolFactory() {
        return new CredentialPoolFactory();
    }

    /**
     * Returns ServiceSearch object.
     * 
     * @return ServiceSearch object.
     */
    protected ServiceSearch getServiceSearch() {
        return new ServiceSearch();
    }

    /**
     * Returns SearchParameters object.
     * 
     * @return SearchParameters object.
     */
    protected SearchParameters getSearchParams() {
        // No size limit is set here. Callers that need one set it themselves, and
        // searchCredentialPools does not.
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        return params;
    }

    /**
     * Returns CredentialPoolSearch object.
     * 
     * @return CredentialPoolSearch object.
     */
    protected CredentialPoolSearch getCredentialPoolSearch() {
        return new CredentialPoolSearch();
    }

    /**
     * Returns access authority object.
     * 
     * @return AccessAuthority object.
     */
    protected AccessAuthority getAccessAuthority() {
        return new AccessAuthority();
    }

    /**
     * Reads enrole.ui.maxSearchResults from the enrole.ui properties. If reading them throws
     * IOException, or the value is missing or not numeric, the default of 1000 is kept. The result is always one more than the configured
     * maximum, so a caller that receives that many entries knows the maximum was exceeded. For
     * example, a property of 500 gives 501, and the default gives 1001.
     */
    protected long getMaxSearchLimit() {
        String methodName = "getMaxSearchLimit";
        // Default is 1K
        long maxResults = 1000;

        try {
            PropertiesManager propsMgr = PropertiesManager.gInstance();
            Properties props = propsMgr.getProperties(UI_PROPERTIES);
            String maxResultsString = props.getProperty(MAX_RESULTS_PROPERTY);
            maxResults = Long.valueOf(maxResultsString).longValue();
        }
        catch (IOException e) {
            traceException(methodName, e, "Error reading properties");
        }
        catch (NumberFormatException e) {
            traceException(methodName, e, "Invalid or missing " + MAX_RESULTS_PROPERTY);
        }

        // add 1 to the max, for bring out error when max is hit.
        return maxResults + 1;
    }

    /**
     * Generates the search filter for looking for services.
     * 
     * @param profileName
     * @param serviceName
     * @return The filter expression.
     */
    protected String createServiceSearchFilter(String profileName, String serviceName) {
        String searchString = serviceName;
        if (searchString == null)
            searchString = "*";

        if (profileName == null)
            profileName = "";

        // The search counts as all-services only when the service name is null or exactly "*" and
        // the profile name is null or empty. Any other input resets the flag to false.
        if (searchString.equals("*") && profileName.length() == 0)
            isAllServicesSearch = true;
        else
            isAllServicesSearch = false;

        String searchFilter = "";
        // searchString is never null at this point. An empty name leaves the filter as the empty
        // string.
        if (searchString != null && searchString.length() > 0) {
            boolean wildCardExists = false;
            if (searchString.indexOf("*") >= 0) {
                wildCardExists = true;
            }

            String nameAttribute = "erservicename";
            // A name without "*" is escaped and given a trailing "*", so it matches as a prefix.
            // For example, "abc" becomes "abc*". A name that already contains "*" is used
            // unescaped, so its wildcards keep their meaning.
            if (!wildCardExists) {
                // The filter now needs to have an asterisk at the end of the
                // name pattern that matches the service name so that it is
                // similar to the super user's search results.
                searchString = LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(searchString) + "*";
            }
            searchFilter = FilterFactory.create(false, nameAttribute, searchString);
        }
        return searchFilter;
    }

    /* Search for credential pools in a given search scope */
    protected SearchResults searchCredentialPools(CompoundDN searchContext, String serviceInfo)
            throws ApplicationException {
        String methodName = "getCredentialPools";
        try {
            SearchParameters params = getSearchParams();

            CredentialPoolSearch poolSearch = getCredentialPoolSearch();
            // The search uses subtree scope with no explicit size limit.
            return poolSearch.search(searchContext, serviceInfo, params);
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
    }

    /**
     * Constructs a CredentialPoolEntity which is temporary used for ACI check.
     * 
     * @param tenantDN The tenantDN.
     * @param containerDN Distinguished Name of the OU containing the service.
     * @param serviceDN The Distinguished Name of the service.
     * @param subject The CredentialPool object.
     * @return CredentialPoolEntity object.
     */
    protected CredentialPoolEntity constructTmpEntity(DistinguishedName tenantDN, DistinguishedName containerDN,
                                                      DistinguishedName serviceDN, CredentialPool subject) {
        // construct a temporary entity
        CredentialPool tmpSubject = new CredentialPool(subject);
        // make sure the parent container and service attributes are set
        if (tmpSubject.getAttribute(CredentialPool.CRED_POOL_ATTR_PARENT_CONTAINER) == null) {
            tmpSubject.setAttribute(new AttributeValue(CredentialPool.CRED_POOL_ATTR_PARENT_CONTAINER, containerDN
                    .toString()));
        }
        if (tmpSubject.getAttribute(CredentialPool.CRED_POOL_ATTR_SERVICE) == null) {
            tmpSubject.setAttribute(new AttributeValue(CredentialPool.CRED_POOL_ATTR_SERVICE, serviceDN.toString()));
        }
        // get the object profile for the credential pool
        ObjectProfile profile = getObjectProfile(tenantDN);
        String customClass = profile.getCustomClass();

        // No object classes are added when the subject already has them or when the profile has no
        // custom class.
        if (tmpSubject.getAttribute("objectclass") == null && customClass != null) {
            Collection<String> classes = LDAPSchemaHelper.getClassForAdd(customClass, "CredentialPool", true);
            tmpSubject.setAttribute(new AttributeValue("objectclass", classes));
        }

        tmpSubject.setTenantDN(tenantDN);

        return new CredentialPoolEntity(tmpSubject);
    }

    /**
     * Obtains a list of services for a given profile and matching the pattern with a given search scope.<br>
     * The profile name and service name patterns can include the wildcard character (*).<br>
     * 
     * @param searchContext The search Context.
     * @param profileName The name of the service profile containing credential pools.
     * @param serviceSearchInfo A search pattern specifying the name of the service.
     * @param addlServiceFilter The additional filter string to be matched in the service search.
     * @return Map of service Distinguished Names.
     * @throws ApplicationException
     */
    protected Map<DistinguishedName, DistinguishedName> getServices(CompoundDN searchContext, String profileName,
                                                                    String serviceSearchInfo, String addlServiceFilter)
            throws ApplicationException {
        String methodName = "getServices";
        SearchResults sr = null;
        Map<DistinguishedName, DistinguishedName> serviceDNs = new Hashtable<DistinguishedName, DistinguishedName>();
        // The configured maximum plus one is used as the service search size limit.
        long maxReturnSize = getMaxSearchLimit();

        try {
            String filter = createServiceSearchFilter(profileName, serviceSearchInfo);
            // The service filter and the additional filter are joined with AND. addlServiceFilter
            // must be a complete filter expression of its own for the result to parse.
            if (addlServiceFilter != null && addlServiceFilter.length() > 0) {
                StringBuffer sb = new StringBuffer("(&");
                sb.append(filter);
                sb.append(addlServiceFilter);
                sb.append(")");
                filter = sb.toString();
            }
            Collection<String> rtnAtrs = new Vector<String>(1);
            rtnAtrs.add("erservicename");
            SearchParameters params = getSearchParams();
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            ServiceSearch srvSearch = getServiceSearch();

            params.setSizeLimit(maxReturnSize);

            sr = srvSearch.searchByFilter(searchContext, profileName, filter, true, params);

            SearchResultsIterator ite = sr.iterator();
            int count = 0;
            while (ite.hasNext()) {
                ServiceEntity srvEntity = (ServiceEntity) ite.next();
                DistinguishedName dn = srvEntity.getDistinguishedName();
                // The map is used as a set of service DNs. Key and value are the same DN, and
                // getMatchedSearchResults only tests for presence.
                serviceDNs.put(dn, dn);
                count++;
            }
            if (count >= maxReturnSize) {
                SearchResultsStatus status = new SearchResultsStatus();
                status.setStatusCode(2);
            }
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (PartialResultsException e) {
            // ignore this exception
            traceException(methodName, e, "");
        }
        finally {
            // The results are closed on every path, including after an exception.
            if (sr != null) {
                sr.close();
            }
        }
        // When the search ends with PartialResultsException, the service DNs collected before it
        // are still returned.
        return serviceDNs;
    }

    /**
     * Logs the creation of a credential pool to the security auditing file.
     * 
     * @param userEntity The SystemUserEntity.
     * @param svcEntity The ServiceEntity.
     * @param poolDN The Distinguished Name of the credential pool entity.
     * @param pool The credential pool.
     * @param containerEntity The OrganizationalContainerEntity.
     */
    protected void auditAddPoolEvent(SystemUserEntity userEntity,
                                     ServiceEntity svcEntity,
                                     DistinguishedName poolDN,
                                     CredentialPool pool,
                                     OrganizationalContainerEntity containerEntity) {
        String credName = null;

        try {
            credName = pool.getName();
            if (AuditLog.isEventAuditable("CredentialPoolManagement", "Add")) {
                Service service = (Service) svcEntity.getDirectoryObject();
                SystemUser user = (SystemUser) userEntity.getDirectoryObject();
                OrganizationalContainer container = (OrganizationalContainer) containerEntity.getDirectoryObject();

                CredentialPoolMgmtEventInfo credEventInfo = new CredentialPoolMgmtEventInfo();
                credEventInfo.addPoolEventInfo(credName, poolDN.getAsString(), user.getName(), user.getDistinguishedName().getAsString(),
                                               container.getName(), container.getDistinguishedName().getAsString(),
                                               service.getName(), service.getDistinguishedName().getAsString());
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(credEventInfo);
            }

        }
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "auditAddPoolEvent", e);
            String[] params = new String[] { "Add", "CredentialPoolManagement",
                    credName };
            messageLogger.logError(this, "auditAddPoolEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
        }
    }

    /**
     * Logs the deletion of a credential pool to the security auditing file.
     * 
     * @param userEntity The SystemUserEntity.
     * @param svcEntity The ServiceEntity, may be null.
     * @param pool The credential pool.
     * @param containerEntity The OrganizationalContainerEntity.
     */
    protected void auditDeletePoolEvent(SystemUserEntity userEntity,
                                        ServiceEntity svcEntity,
                                        CredentialPool pool,
                                        OrganizationalContainerEntity containerEntity) {
        String credName = null;

        try {
            credName = pool.getName();
            if (AuditLog.isEventAuditable("CredentialPoolManagement", "Delete")) {
                // A null service entity is allowed here, and the event then carries an empty
                // service name and DN.
                Service service = (svcEntity != null) ? (Service) svcEntity.getDirectoryObject() : null;
                SystemUser user = (SystemUser) userEntity.getDirectoryObject();
                OrganizationalContainer container = (OrganizationalContainer) containerEntity.getDirectoryObject();

                CredentialPoolMgmtEventInfo credEventInfo = new CredentialPoolMgmtEventInfo();
                credEventInfo.deletePoolEventInfo(credName, pool.getDistinguishedName().getAsString(), user.getName(), user
                        .getDistinguishedName().getAsString(), container.getName(), container.getDistinguishedName()
                        .getAsString(), (service != null) ? service.getName() : "", (service != null) ? service
                        .getDistinguishedName().getAsString() : "");
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(credEventInfo);
            }

        }
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "auditAddPoolEvent", e);
            String[] params = new String[] { "Add", "CredentialPoolManagement",
                    credName };
            messageLogger.logError(this, "auditAddPoolEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
        }
    }

    /**
     * Logs the modification of a credential pool to the security auditing file.
     * 
     * @param userEntity The SystemUserEntity.
     * @param svcEntity The ServiceEntity, may be null.
     * @param pool The credential pool.
     * @param containerEntity The OrganizationalContainerEntity.
     */
    protected void auditModifyPoolEvent(SystemUserEntity userEntity,
                                        ServiceEntity svcEntity,
                                        CredentialPool pool,
                                        OrganizationalContainerEntity containerEntity) {
        String credName = null;

        try {
            credName = pool.getName();
            if (AuditLog.isEventAuditable("CredentialPoolManagement", "Modify")) {
                // A null service entity is allowed here, and the event then carries an empty
                // service name and DN.
                Service service = (svcEntity != null) ? (Service) svcEntity.getDirectoryObject() : null;
                SystemUser user = (SystemUser) userEntity.getDirectoryObject();
                OrganizationalContainer container = (OrganizationalContainer) containerEntity.getDirectoryObject();

                CredentialPoolMgmtEventInfo credEventInfo = new CredentialPoolMgmtEventInfo();
                credEventInfo.modifyPoolEventInfo(credName, pool.getDistinguishedName().getAsString(), user.getName(), user
                        .getDistinguishedName().getAsString(), container.getName(), container.getDistinguishedName()
                        .getAsString(), (service != null) ? service.getName() : "", (service != null) ? service
                        .getDistinguishedName().getAsString() : "");
                AuditLog auditLog = AuditLog.getInstance();
                auditLog.auditEvent(credEventInfo);
            }

        }
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "auditAddPoolEvent", e);
            String[] params = new String[] { "Add", "CredentialPoolManagement",
                    credName };
            messageLogger.logError(this, "auditAddPoolEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
        }
    }

    /**
     * A missing object is reported without the original exception as the cause. Every other model
     * failure keeps its cause. Both are traced first with the message from the exception.
     */
    private ApplicationException traceAndCreateAppException(Exception e, String methodName) {
        StandardExceptionParameters params = new StandardExceptionParameters(e);

        traceException(methodName, e, params.getMessage());

        if (e instanceof ObjectNotFoundException) {
            return new ApplicationException(params.getMessageId(), params.getTokens());
        }
        else {

            return new ApplicationException(params.getMessageId(), params.getTokens(), e);
        }
    }

    private void traceException(String methodName, Exception e, String additionalInfo) {
        // A null additionalInfo is traced as the empty string.
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, additionalInfo == null ? ""
                : additionalInfo);
    }

    /**
     * Removes a credential pool entity.
     * 
     * @param poolEntity Credential Pool to remove
     * @throws ObjectNotFoundException
     * @throws ModelCommunicationException
     * @throws ModelRemoveException
     */
    protected void removeCredentialPool(CredentialPoolEntity poolEntity)
            throws ObjectNotFoundException,
            ModelCommunicationException,
            ModelRemoveException {

        poolEntity.remove();
    }

    /**
     * Gets the name pattern. If the pattern is null, use "*"; if it contains a wildcard, use it as is; otherwise
     * escape the special characters and append a wildcard.
     * 
     * @param namePattern The name pattern.
     * @return The name pattern that meets all the above requirements.
     */
    protected String getNamePattern(String namePattern) {
        // Examples: null gives "*", "ab*" is returned unchanged without escaping, and "abc" gives
        // "abc*".
        if (namePattern == null)
            return "*";
        if (namePattern.indexOf("*") >= 0)
            return namePattern;
        return LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(namePattern) + "*";
    }

    /**
     * Returns DITLayout object.
     * 
     * @return DITLayout object.
     */
    protected DITLayout getDITLayout() {
        return DITLayoutManager.getInstance().getLayout();
    }

    /**
     * Builds com.ibm.itim.dataservices.model.CompoundDN object.
     * 
     * @param tenantDN The Distinguished Name of the tenant
     * @return com.ibm.itim.dataservices.model.CompoundDN object.
     */
    protected CompoundDN getCompoundDN(DistinguishedName tenantDN) {
        return new CompoundDN(tenantDN);
    }

    /**
     * Process a result set of existing credential pools to find those satisfy following 2 conditions: 1. The current
     * system user has the permission to perform operation(such as search, add, remove) on a pool instance. 2. More than
     * sizelimit pools are returned
     * 
     * @param credPools SearchResults of matched Credential Pools
     * @param userEntity SystemUserEntity
     * @param operation Operation(such as adds, remove, search)
     * @param cacheServices Map of services
     * @return Collection of credential pool objects.
     * @throws ApplicationException
     */
    private Collection<CredentialPool> getMatchedSearchResults(SearchResults credPools, SystemUserEntity userEntity,
                                                               String operation,
                                                               Map<DistinguishedName, DistinguishedName> cacheServices,
                                                               int sizeLimit,
                                                               SearchResultsStatus searchStatus)
            throws ApplicationException {
        int count = 0;
        String methodName = "getMatchedSearchResults";
        Collection<CredentialPool> results = new Vector<CredentialPool>();
        long maxReturnSize = sizeLimit > 0 ? sizeLimit : getMaxSearchLimit();
        AccessAuthority accessAuth = getAccessAuthority();
        try {
            SearchResultsIterator ite = credPools.iterator();
            // The loop never stops on the count, because count never passes maxReturnSize. It runs
            // to the end of the results, and each further permitted pool after the limit only sets
            // status code 2 on searchStatus. With sizeLimit 0 and a configured maximum of 1000,
            // maxReturnSize is 1001, so at most 1001 pools are returned.
            while (ite.hasNext() && count <= maxReturnSize) {
                CredentialPoolEntity cpEntity = (CredentialPoolEntity) ite.next();
                CredentialPool cp = (CredentialPool) cpEntity.getDirectoryObject();
                DistinguishedName srvDN = cp.getServiceDN();
                DistinguishedName dn = null;
                if (srvDN != null) dn = cacheServices.get(srvDN);
                // Pools whose service DN is not in cacheServices are dropped unless the last
                // service filter was an all-services search. That happens when the pool's service
                // did not match the name or profile, or when it has no service DN at all. The flag
                // comes from the most recent createServiceSearchFilter call on this instance, so
                // getServices must run first for the same search.
                if ((dn == null) && (!isAllServicesSearch))
                    // skip cp when 1. service name/profile for cp does not match
                    // search criteria; or 2. service Entity is not found for the cp.
                    continue;
                if (accessAuth.isClassOperationAllowed(userEntity, cpEntity, operation)) {
                    // the current system user has the permission to perform operation
                    if (count < maxReturnSize) {
                        results.add(cp);
                        count++;
                    }
                    else {
                        if (searchStatus != null) searchStatus.setStatusCode(2);

                    }
                }
            }
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (PartialResultsException e) {
            throw traceAndCreateAppException(e, methodName);
        }

        return results;
    }
    
    
    /**
     * Filters the pool's accounts down to those the user may act on, stopping additions at
     * maxReturnSize. A sizeLimit of zero or less uses the configured maximum plus one.
     */
    private Collection<Account> getMatchedSearchResultsForAccountSearchWithinPool(SearchResults results, SystemUserEntity userEntity,
            String operation, boolean addedToVault, boolean onlyCheckedOut, long sizeLimit, SearchResultsStatus searchStatus)
            throws ApplicationException {

        String methodName = "getMatchedSearchResultsForAccountSearchWithinPool";
        int count = 0;
        Collection<Account> accounts = new Vector<>();
        long maxReturnSize = sizeLimit > 0 ? sizeLimit : getMaxSearchLimit();

        AccessAuthority accessAuth = getAccessAuthority();
        CredentialLeaseSearch leaseSearch = new CredentialLeaseSearch();
        try {
            SearchResultsIterator ite = results.iterator();
            // As in getMatchedSearchResults, count never passes maxReturnSize. Iteration goes
            // through every result, and permitted accounts past the limit only set status code 2.
            while (ite.hasNext() && count <= maxReturnSize) {
                AccountEntity accEntity = (AccountEntity) ite.next();
                Account account = (Account) accEntity.getDirectoryObject();
                CredentialEntity credEntity = accEntity.getCredential();

                // skip account when searching with only added accounts returned flag(true) and
                // current account does not contain credential entity
                if (addedToVault && (credEntity == null))
                    continue;

                // find credential lease for the credential if it is in checked out state
                CredentialLeaseEntity leaseEntity = null;
                // A lease is looked up only for credentials that are checked out, so other
                // accounts cost no lease search.
                if ((credEntity != null) && (credEntity.isCheckedOut()))
                    leaseEntity = leaseSearch.searchByCredential(credEntity.getDistinguishedName());

                // skip account when searching with only check out accounts returned flag(true) and
                // current credential lease is null
                if (onlyCheckedOut && (leaseEntity == null))
                    continue;

                // check current user permissions on lease if credential lease exists, otherwise
                // check current user permissions on credential entity if existing credential exists,
                // otherwise check permissions on account entity
                if (leaseEntity != null) {
                    // the current system user has the permission to perform operation
                    if (accessAuth.isClassOperationAllowed(userEntity, leaseEntity, operation)) {
                        if (count < maxReturnSize) {
                            accounts.add(account);
                            count++;
                        } else {
                            if (searchStatus != null)
                                searchStatus.setStatusCode(2);

                        }
                    }
                } else {
                    if (credEntity != null) {
                        if (accessAuth.isClassOperationAllowed(userEntity, credEntity, operation)) {
                            // the current system user has the permission to perform operation

                            if (count < maxReturnSize) {
                                accounts.add(account);
                                count++;
                            } else {
                                if (searchStatus != null)
                                    searchStatus.setStatusCode(2);

                            }
                        }
                    } else {
                        if (accessAuth.isClassOperationAllowed(userEntity, accEntity, operation)) {
                            // the current system user has the permission to perform operation

                            if (count < maxReturnSize) {
                                accounts.add(account);
                                count++;
                            } else {
                                if (searchStatus != null)
                                    searchStatus.setStatusCode(2);

                            }
                        }
                    }
                }
            }
        }
        catch (ObjectNotFoundException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelCommunicationException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (ModelIntegrityException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        catch (PartialResultsException e) {
            throw traceAndCreateAppException(e, methodName);
        }
        return accounts;
    }
    

    /**
     * Checks if current system user has the assign permission on all groups to be assigned to or removed from their
     * pool. If not, AuthorizationException will be thrown later.
     * @param accessAuth
     * @param userEntity
     * @param newGroupDNs
     * @param oldGroupDNs
     * 
     * @return Collection of unauthorized group names
     * @throws ObjectNotFoundException
     * @throws ModelCommunicationException
     * @throws ModelIntegrityException
     */
    protected Collection<String> checkGroupPermission(AccessAuthority accessAuth, SystemUserEntity userEntity,
                                                      Collection<DistinguishedName> newGroupDNs,
                                                      Collection<DistinguishedName> oldGroupDNs)
            throws ObjectNotFoundException,
            ModelCommunicationException,
            ModelIntegrityException {

        Collection<String> unAuthorizedGroups = new ArrayList<String>(5);
        Collection<DistinguishedName> groupDNs = new ArrayList<DistinguishedName>(0);
        // When there are old groups, only the groups that differ are checked: those removed and
        // those added. With old {A, B} and new {B, C}, only A and C need the assignGroupToPool
        // permission, and the unchanged B is not checked. newGroupDNs must not be null, because
        // contains is called on it. With no old groups, as on add, every new group is checked.
        if (oldGroupDNs != null && !oldGroupDNs.isEmpty()) {
            for (Iterator<DistinguishedName> it = oldGroupDNs.iterator(); it.hasNext();) {
                DistinguishedName dn = it.next();
                if (!newGroupDNs.contains(dn))
                    groupDNs.add(dn);
            }
            for (Iterator<DistinguishedName> it = newGroupDNs.iterator(); it.hasNext();) {
                DistinguishedName dn = it.next();
                if (!oldGroupDNs.contains(dn))
                    groupDNs.add(dn);
            }
        }
        else {
            groupDNs = newGroupDNs;
        }

        for (Iterator<DistinguishedName> ite = groupDNs.iterator(); ite.hasNext();) {
            DistinguishedName groupDN = ite.next();
            // A group that cannot be found is skipped only if it comes from the old set and is
            // being removed. A missing group in the new set rethrows the ObjectNotFoundException.
            try {

                DirectoryObjectEntity groupEntity = new DirectoryObjectSearch().lookup(groupDN);
                // The group's name, not its DN, is collected, because the caller puts the
                // collection into the error message tokens.
                if(!accessAuth.isClassOperationAllowed(userEntity, groupEntity, "assignGroupToPool")) {
                	unAuthorizedGroups.add(groupEntity.getDirectoryObject().getName());
                }
            }
            catch (ObjectNotFoundException e) {
                // missing group DNs from the old value are ignored
                if (newGroupDNs.contains(groupDN))
                    throw e;
            }
        }

        return unAuthorizedGroups;
    }

    /**
     * Gets the changed attribute values.
     * 
     * @param subject The CredentialPool.
     * @return The changed attribute values.
     */

    protected Collection<AttributeValue> getChangeAttributeValue(CredentialPool subject) {
        // Only changed attributes are returned, so an unchanged pool yields an empty collection
        // and isBUChanged returns false.
        return DataHelper.getChangeAttributes(subject.getChanges()).values();
    }

    /**
     * Checks whether the BU is changed from old one to new one
     * 
     * @param changeAttrValues The changed attributes.
     * @return true - if BU is changed
     */
    protected boolean isBUChanged(Collection<AttributeValue> changeAttrValues) {
        for (Iterator<AttributeValue> it = changeAttrValues.iterator(); it.hasNext();) {
            AttributeValue av = it.next();
            // The name match ignores case, so any spelling of the parent container attribute in
            // the change list counts as a BU change.
            if (av.getName().equalsIgnoreCase(CredentialPool.CRED_POOL_ATTR_PARENT_CONTAINER))
                return true;
        }
        return false;
    }

    /**
     * Constructs a CredentialPoolEntity object from a CredentialPool object.
     * 
     * @param credentialPool The CredentialPool object.
     * @return CredentialPoolEntity object.
     */
    protected CredentialPoolEntity constructPoolEntity(CredentialPool credentialPool) {

        return new CredentialPoolEntity(credentialPool);
    }
    
    protected SharedAccessPolicySearch getSharedAccessPolicySearch() {
        return new SharedAccessPolicySearch();
    }
    
    public SearchResults getReferencedPolicies(DistinguishedName credentialDN) throws ApplicationException,
            DataModelCommunicationException, ObjectNotFoundException, ModelCommunicationException {

        SharedAccessPolicySearch policySearch = getSharedAccessPolicySearch();
        return policySearch.searchByCredentialObject(credentialDN, -1);
    }
    /**
     * Remove policies that are solely concerned with the credential pool passed in or update those
     * policies that have a list with more than that of the credential pool being removed.
     * 
     * @param poolEntity The credential pool being deleted.
     * @throws ObjectNotFoundException
     * @throws ModelCommunicationException
     * @throws ModelRemoveException
     * @throws PartialResultsException
     * @throws DataModelCommunicationException
     * @throws ApplicationException
     */
    protected void updateOrRemoveDependentPolicies(CredentialPoolEntity poolEntity)
            throws ApplicationException,
            DataModelCommunicationException,
            ObjectNotFoundException,
            ModelCommunicationException,
            PartialResultsException,
            ModelRemoveException {
        SearchResults policyResults = null;

        try {
            // Search on policies referencing this credential pool
            policyResults = getReferencedPolicies(poolEntity.getDistinguishedName());
            SearchResultsIterator it = policyResults.iterator();
            while (it.hasNext()) {
                SharedAccessPolicyEntity policyEntity = (SharedAccessPolicyEntity) it.next();
                // A policy whose only entitlement is this pool is removed entirely. Otherwise only
                // this pool's entitlement is taken out, so no policy is left with zero
                // entitlements by this method.
                if (policyEntity.getEntitlements().size() == 1)
                    policyEntity.remove();
                else
                    policyEntity.removeEntitlement(poolEntity.getDistinguishedName());
            }
        }
        finally {
            // The results are cleared and closed in every case, including when removing a policy
            // throws.
            if (policyResults != null) {
                policyResults.clear();
                policyResults.close();
            }
        }
    }
    /**
     * @param containerEntity
     * @param svcEntity
     * @return true if the OU and Service have the same BU.
     * @throws ModelIntegrityException 
     * @throws ObjectNotFoundException 
     * @throws ModelCommunicationException 
     */
    protected boolean isValidBU(OrganizationalContainerEntity containerEntity,
                    ServiceEntity svcEntity) throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        boolean isValid = true;
        // Walks up the parent containers until it reaches one whose profile category is
        // "Organization". An ancestor of that category must exist, or getParentContainer runs past
        // the top.
        while(!containerEntity.getProfile().getCategory().equals("Organization")) {
            containerEntity = containerEntity.getParentContainer();
        }
        OrganizationalContainerEntity serviceOrg = (OrganizationalContainerEntity)svcEntity.getParent();
        while(!serviceOrg.getProfile().getCategory().equals("Organization")) {
            serviceOrg = serviceOrg.getParentContainer();
        }
        // The container and the service are valid together only when both resolve to the same
        // organization DN. Nesting at different depths below that organization does not matter.
        if(!containerEntity.getDistinguishedName().equals(serviceOrg.getDistinguishedName())) {
            isValid = false;
        }
        return isValid;
    }

}

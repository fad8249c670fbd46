/*
 * Keeps a credential pool's related objects in step when pools or groups change in the directory.
 * create and update first let the generic handler write the pool. They then read the pool's parent
 * organizational container and its service from LDAP through Dao, and hand them to
 * OrganizationalContainerSynchHandler and ServiceSynchHandler, which share this handler's
 * dbConnection. delete acts on two categories. For a deleted group, it searches the group's tenant
 * for pools that list the group, then either shrinks each pool or removes it together with its
 * shared access policy entries. For a deleted credential pool, it delegates to the generic delete.
 * Profile and tenant lookups go through ModelMetaData, ProfileLocator and the current DIT layout's
 * naming authority.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelMetaData;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.pim.CredentialPool;
import com.ibm.itim.dataservices.model.pim.CredentialPoolEntity;
import com.ibm.itim.dataservices.model.pim.CredentialPoolSearch;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * The handler adds pool-specific replication and group clean-up to GenericSynchHandler's create,
 * update and delete.
 */
public class CredentialPoolSynchHandler extends GenericSynchHandler {
    private static final String CLASS_NAME = CredentialPoolSynchHandler.class
            .getName();

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(CredentialPoolSynchHandler.class);

    public CredentialPoolSynchHandler() {
        super();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.dataservices.synch.GenericSynchHandler#create(com.ibm.itim.dataservices.model.ObjectProfile,
     *      java.lang.String, com.ibm.itim.common.AttributeValues)
     */
    @Override
    public void create(ObjectProfile objProfile, String dn,
            AttributeValues attributes) throws DataSynchronizationException {

        String thisMethod = "create";
        // A profile of any other category is ignored, while a null category is treated as a
        // credential pool and passes through.
        String category = objProfile.getCategory();
        if (category != null && !category.equals("CredentialPool")) {
            return;
        }

        // first want to create the object
        superCreate(objProfile, dn, attributes);

        // The pool is written first, then its parent container and service. Unlike update, create
        // does not replicate the service's own parent container. The parent DN is read from the
        // lowercase "erparent" key of the attribute map.
        try {
            // parent
            String parentBUDN = ((AttributeValue) attributes.get("erparent"))
                    .getString();
            // build orgcontainer
            replicateOU(parentBUDN);

            // service
            String serviceDN = getServiceDNString(attributes);
            // The service entry is read live from LDAP, so its current object classes and
            // attributes are used to resolve the profile and to create the replica.
            LDAPObject serviceObject = getLdapObject(serviceDN);
            replicateService(serviceDN, serviceObject);
        } catch (NamingException e) {
            // The NamingException and LDAPServerException branches build the same FAILED_TO_CREATE
            // exception. Its tokens are the profile, DN and attributes, and it is logged at
            // DEBUG_MIN before being thrown.
            Object[] tokens = new Object[] { objProfile, dn, attributes };
            DataSynchronizationException objdse = new DataSynchronizationException(
                    "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens,
                    e);
            traceLogger
                    .exception(
                            Level.DEBUG_MIN,
                            CLASS_NAME,
                            thisMethod,
                            objdse,
                            "Failed to get replication information to create object.");
            throw objdse;
        } catch (LDAPServerException e) {
            // The same handling applies to LDAP read failures, so callers see one message id for
            // any replication failure during create.
            Object[] tokens = new Object[] { objProfile, dn, attributes };
            DataSynchronizationException objdse = new DataSynchronizationException(
                    "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens,
                    e);
            traceLogger
                    .exception(
                            Level.DEBUG_MIN,
                            CLASS_NAME,
                            thisMethod,
                            objdse,
                            "Failed to get replication information to create object.");
            throw objdse;
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.dataservices.synch.GenericSynchHandler#update(com.ibm.itim.dataservices.model.ObjectProfile,
     *      java.lang.String, java.util.Collection)
     */
    @Override
    public void update(ObjectProfile objProfile, String dn,
            Collection<AttributeChangeOperation> attList)
            throws DataSynchronizationException {

        String thisMethod = "update";
        String category = objProfile.getCategory();
        // The same category filter as create: non-pool profiles are skipped before anything is
        // written.
        if (category != null && !category.equals("CredentialPool")) {
            return;
        }

        // update the object
        super.update(objProfile, dn, attList);
        // Only references present in the change list are replicated, because
        // getChgAttributeDNString returns null for an unchanged attribute. An update that touches
        // neither erparent nor the service attribute therefore writes only the pool.
        try {
            // parent
            String parentBUDN = getChgAttributeDNString(attList,
                    "erparent");
            if (parentBUDN != null)
                replicateOU(parentBUDN);

            // service
            String serviceDN = getChgAttributeDNString(attList,
                    CredentialPool.CRED_POOL_ATTR_SERVICE);
            if (serviceDN != null) {
                // For a changed service, the new service entry is read so that its own erparent
                // can be followed.
                LDAPObject serviceObject = getLdapObject(serviceDN);
                String serviceParentBUDN = (String) ((AttributeValue) serviceObject
                        .getAttribute("erparent")).getString();
                // The service's container is replicated before the service, the same parent-first
                // order used for the pool.
                replicateOU(serviceParentBUDN);

                replicateService(serviceDN, serviceObject);
            }
        } catch (NamingException e) {
            // Failures are logged and rethrown as DataSynchronizationException, using the message
            // id and tokens that StandardExceptionParameters derives from the cause.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to access the datasource.");
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataSynchronizationException(sep.getMessageId(), sep
                    .getTokens(), e);
        } catch (LDAPServerException e) {
            // An LDAP read failure gets the same translation as a naming failure, differing only
            // in its trace text.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to read from ldap.");
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataSynchronizationException(sep.getMessageId(), sep
                    .getTokens(), e);
        }
    }

    /**
     * When a group is deleted, it is removed from every credential pool that
     * contains it; a pool whose only group it was is deleted and removed from
     * its shared access policies.
     */
    @Override
    public void delete(ObjectProfile objProfile, String dn,
            AttributeValues attributes) throws DataSynchronizationException {
        // This is declared outside the loop so that the finally block can close the last policy
        // result set. Each new search first closes the one before it.
        SearchResults SAPolicies = null;
        try {
            String category = objProfile.getCategory();
            // Only a group deletion triggers pool clean-up. Deleting a credential pool skips this
            // block and reaches the generic delete below.
            if (category != null && category.equals("Group")) {
                // The result is an empty collection, not null, when no pool in the tenant lists
                // the group.
                Collection<DirectoryObjectEntity> SAPools = this
                        .getAssociatedSAPool(new DistinguishedName(dn));
                if (!SAPools.isEmpty()) {
                    // Each pool's group count decides the outcome. With groups {g1} only, deleting
                    // g1 removes the pool and its policy entries. With {g1, g2}, g1 is dropped and
                    // the pool is updated, keeping g2.
                    for (DirectoryObjectEntity SAPool : SAPools) {
                        // the group is the only one in pool.
                        // delete pool and remove pool from all shared access
                        // policies
                        if (((CredentialPool) ((CredentialPoolEntity) SAPool)
                                .getDirectoryObject()).getGroupDNs().size() == 1) {
                            if (SAPolicies != null) {
                                SAPolicies.close();
                                SAPolicies = null;
                            }
                            SAPolicies = this.getAssociatedSAPolicy(SAPool
                                    .getDistinguishedName());
                            // Null means the policy search found no policy that references this
                            // pool.
                            if (SAPolicies != null) {
                                for (SearchResultsIterator it = SAPolicies
                                        .iterator(); it.hasNext();) {
                                    SharedAccessPolicyEntity SAPolicy = (SharedAccessPolicyEntity) it
                                            .next();
                                    // Every policy here was found by this pool's DN, so a single
                                    // entitlement must be this pool, and the whole policy is
                                    // removed. Otherwise only this pool's entitlement is taken
                                    // out; for example, a policy holding pools {p1, p2} keeps p2.
                                    if (SAPolicy.getEntitlements().size() == 1) {
                                        // the pool is the only one,
                                        // delete the SA Policy
                                        traceLogger
                                                .message(
                                                        Level.WARN,
                                                        CLASS_NAME,
                                                        "removeSubServiceItem",
                                                        "Removing shared access policy \""
                                                                + SAPolicy
                                                                        .getDistinguishedName()
                                                                        .getAsString()
                                                                + "\"");
                                        SAPolicy.remove();
                                    } else {
                                        SAPolicy.removeEntitlement(SAPool
                                                .getDistinguishedName());
                                        traceLogger
                                                .message(
                                                        Level.WARN,
                                                        CLASS_NAME,
                                                        "removeSubServiceItem",
                                                        "Removing credential pool "
                                                                + SAPool.getDistinguishedName()
                                                                        .getAsString()
                                                                + " from shared access policy \""
                                                                + SAPolicy
                                                                        .getDistinguishedName()
                                                                        .getAsString()
                                                                + "\"");
                                    }
                                }
                            }
                            // remove pool
                            traceLogger
                                    .message(
                                            Level.WARN,
                                            CLASS_NAME,
                                            "delete",
                                            "Removing credential pool "
                                                    + SAPool.getDistinguishedName()
                                                            .getAsString()
                                                    + "\"");
                            // The pool is removed only after the policies that referenced it have
                            // been handled.
                            SAPool.remove();
                        } else {
                            // only remove the group from the pool
                            Collection<DistinguishedName> groupDN = new Vector<DistinguishedName>();
                            // removeGroups takes a collection, so the deleted group's DN is
                            // wrapped in a one-element list.
                            groupDN.add(new DistinguishedName(dn));
                            ((CredentialPool) ((CredentialPoolEntity) SAPool)
                                    .getDirectoryObject()).removeGroups(groupDN);
                            ((CredentialPoolEntity) SAPool).update();
                            // The change is logged at WARN after the pool's update has been
                            // written.
                            traceLogger
                                    .message(
                                            Level.WARN,
                                            CLASS_NAME,
                                            "removeSubServiceItem",
                                            "Removing group "
                                                    + new DistinguishedName(dn)
                                                    + " from credential pool \""
                                                    + SAPool.getDistinguishedName()
                                                            .getAsString() + "\"");
                        }
                    }
                }
            }

            // The pool entry itself is deleted through the generic handler only for the
            // CredentialPool category. A group's own deletion is not passed on from here.
            if (category != null && category.equals("CredentialPool")) {
                super.delete(objProfile, dn, attributes);
            }
        } catch (ModelCommunicationException e) {
            // Model exceptions are logged at DEBUG_MIN and swallowed, so delete returns normally.
            // Any pools or policies changed before the failure stay changed.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "delete", e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "delete", e);
        } catch (ModelRemoveException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "delete", e);
        } catch (PartialResultsException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "delete", e);
        } finally {
            // This closes whichever policy result set was opened last, including after an
            // exception.
            if (SAPolicies != null) {
                SAPolicies.close();
            }
        }
    }

    /**
     * Reads the container at orgDN from LDAP, resolves its profile from its object classes and
     * tenant, and asks a fresh OrganizationalContainerSynchHandler on the same database connection
     * to create it.
     */
    protected void replicateOU(String orgDN) throws NamingException,
            LDAPServerException, DataSynchronizationException {

        LDAPObject orgContainer = getLdapObject(orgDN);
        ObjectProfile objProfile = getObjectProfile(orgDN, orgContainer
                .getObjectClasses());
        AttributeValues attributes = orgContainer.getAttributeValues();

        OrganizationalContainerSynchHandler orgSynchHandler = new OrganizationalContainerSynchHandler(
                this.dbConnection);
        // alwaysSkipCreate is set to false on this handler's syncProperties before create is
        // called, so the setting applies to this call.
        orgSynchHandler.syncProperties.put("alwaysSkipCreate", false);
        // attempt create
        orgSynchHandler.create(objProfile, orgDN, attributes);
    }

    /**
     * Builds the service's profile from the given LDAP entry's object classes and passes its
     * attribute values to a new ServiceSynchHandler on the shared connection.
     */
    protected void replicateService(String serviceDN, LDAPObject svcObject)
            throws DataSynchronizationException {

        ObjectProfile svcProfile = getObjectProfile(serviceDN, svcObject
                .getObjectClasses());

        ServiceSynchHandler svcSynchHandler = new ServiceSynchHandler(
                this.dbConnection);
        // alwaysCreate is set to true on the service handler's syncProperties before create runs.
        svcSynchHandler.syncProperties.put("alwaysCreate", true);
        // attempt create
        svcSynchHandler.create(svcProfile, serviceDN, svcObject
                .getAttributeValues());
    }

    /**
     * Each call fetches the entry straight from the directory through the Dao singleton.
     */
    @Override
    protected LDAPObject getLdapObject(String dn) throws NamingException,
            LDAPServerException {

        Dao dao = Dao.getInstance();
        LDAPObject object = dao.read(dn);
        return object;
    }

    /**
     * Scans the change operations in order and returns the first value whose attribute name
     * matches attributeName, ignoring case. If no operation carries that attribute, it returns
     * null. For example, an operation holding erparent "ou=a", queried with "ERPARENT", yields
     * "ou=a". Later matches are not looked at.
     */
    protected String getChgAttributeDNString(
            Collection<AttributeChangeOperation> attList, String attributeName) {
        String dnString = null;
        for (Iterator<AttributeChangeOperation> it = attList.iterator(); it
                .hasNext();) {
            AttributeChangeOperation attrOper = it
                    .next();
            // The change data is a raw collection, and each element is used as an AttributeValue.
            Collection changeData = attrOper.getChangeData();
            for (Iterator<AttributeValue> attrValues = changeData.iterator(); attrValues
                    .hasNext();) {
                AttributeValue attr = attrValues.next();
                // The break stops the scan of this operation's values, and the check below then
                // stops the scan of the remaining operations.
                if (attr.getName().equalsIgnoreCase(attributeName)) {
                    dnString = attr.getString();
                    break;
                }
            }
            if (dnString != null) {
                return dnString;
            }
        }

        return dnString;
    }

    /**
     * The service attribute constant is lowercased to form the map key, and the single value's
     * toString is used as the DN.
     */
    protected String getServiceDNString(AttributeValues attributes)
            throws NamingException {
        String dnString = null;

        dnString = ((AttributeValue) attributes
                .get(CredentialPool.CRED_POOL_ATTR_SERVICE.toLowerCase()))
                .getSingleValue().toString();

        return dnString;

    }

    /**
     * ModelMetaData maps the entry's object classes to a model category. A ModelIntegrityException
     * becomes a logged DataSynchronizationException.
     */
    @Override
    protected String getObjectProfileCategory(Collection<String> objectClasses)
            throws DataSynchronizationException {
        String thisMethod = "getObjectProfileCategory";
        String cat = null;
        try {
            // find the object category, class, and profile
            cat = ModelMetaData.getInstance().getEntityCategory(objectClasses);

        } catch (ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                    "Failed to get the object category.");
            StandardExceptionParameters sep = new StandardExceptionParameters(
                    e);
            throw new DataSynchronizationException(sep.getMessageId(), sep
                    .getTokens(), e);
        }
        return cat;
    }

    /**
     * The profile is chosen by tenant, category and object classes together, so the same classes
     * can resolve to different profiles in different tenants.
     */
    @Override
    protected ObjectProfile getObjectProfile(String dn,
            Collection<String> objectClasses) throws DataSynchronizationException {
        return ProfileLocator.getProfileByClass(this.getTenantDN(dn),
                getObjectProfileCategory(objectClasses), objectClasses);
    }
    /**
     * The tenant is taken from the naming authority of the current DIT layout, applied to the
     * given DN.
     */
    @Override
    @SuppressWarnings("deprecation")
	protected DistinguishedName getTenantDN(String dn) {
        NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
        return namer.getTenantDN(new DistinguishedName(dn));
    }

    /**
     * Routes create's generic write through a protected method, so a subclass can replace that
     * single step while keeping the replication that follows it.
     */
    protected void superCreate(ObjectProfile objProfile, String dn,
            AttributeValues attributes) throws DataSynchronizationException {
        super.create(objProfile, dn, attributes);
    }

    /**
     * Collects every credential pool whose groups attribute equals the given group DN. The search
     * runs over the whole subtree of the group's tenant. The search results are closed before the
     * method returns, and the pool entities are copied into a new Vector.
     */
    private Collection<DirectoryObjectEntity> getAssociatedSAPool(
            DistinguishedName groupDN) throws PartialResultsException,
            ModelCommunicationException {
        CredentialPoolSearch poolSearch = new CredentialPoolSearch();
        // The entity profile does not change the naming context,
        // so, the tenant container must be searched for all credential pools
        // containing this group
        DITLayout layout = DITLayoutManager.getInstance().getLayout();
        DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(
                groupDN);
        // Now look for all credential pools containing this group
        CompoundDN searchContext = new CompoundDN(tenantDN);
        // The DN is escaped before it is placed in the filter. For example, a group "cn=a(b)"
        // produces a filter whose value is "cn=a\28b\29".
        String filter = "(" + CredentialPool.CRED_POOL_ATTR_GROUPS + "="
                + escapeFilterValue(groupDN.toString()) + ")";
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        Collection<DirectoryObjectEntity> results = new Vector<DirectoryObjectEntity>();
        SearchResults pools = null;
        try {
            pools = poolSearch.searchByFilter(searchContext, filter, params);
            if (!pools.isEmpty()) {
                SearchResultsIterator i = pools.iterator();
                while (i.hasNext()) {
                    CredentialPoolEntity poolEntity = (CredentialPoolEntity) i
                            .next();
                    results.add(poolEntity);
                }
            }
        } catch (ObjectNotFoundException onfe) {
            // When no pool is found, the search throws ObjectNotFoundException, which becomes an
            // empty result. The finally block still runs.
            return results;
        } finally {
            if (pools != null) {
                pools.close();
            }
        }
        return results;
    }

    /**
     * Replaces each filter-special character with a backslash and two hex digits. Each input
     * character is handled once, so an existing backslash becomes "\5c" and is not escaped twice.
     * For example, "a*b" becomes "a\2ab".
     */
    private static String escapeFilterValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
            case '\\': sb.append("\\5c"); break;
            case '*': sb.append("\\2a"); break;
            case '(': sb.append("\\28"); break;
            case ')': sb.append("\\29"); break;
            case '\0': sb.append("\\00"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the open result set of policies that reference the pool, or null when none exist.
     * The caller owns the result set and must close it, as delete does.
     */
    private SearchResults getAssociatedSAPolicy(DistinguishedName poolDN)
            throws PartialResultsException, ModelCommunicationException {
        SharedAccessPolicySearch SAPolicySearch = new SharedAccessPolicySearch();
        try {
            SearchResults policies = SAPolicySearch
                    .searchByCredentialObject(poolDN, -1);
            return policies;
        } catch (ObjectNotFoundException e) {
            // no policy with this pool is acceptable
            return null;
        }
    }
}

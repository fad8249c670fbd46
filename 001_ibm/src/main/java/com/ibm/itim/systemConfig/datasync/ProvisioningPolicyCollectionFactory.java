/*
 * Builds the list of provisioning policies from organizations. It first searches the whole tenant
 * subtree, using the object class filter for erOrganizationItem, to collect every organization.
 * Then it asks ProvisioningPolicySyncHelper for each organization's access-catalog policies, using
 * that organization's DN as the search context, and appends them in organization order. Any
 * failure in the org search, the result iteration or a policy search is traced and rethrown as
 * CollectionException, which aborts the whole build and drops whatever was gathered. The tenant
 * comes from the inherited getTenantDN.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.synch.ProvisioningPolicySyncHelper;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds a collection of the provisioning policies found for the access catalog
 * under each organization of the tenant.
 *
 */

public class ProvisioningPolicyCollectionFactory extends
        CollectionFactory<ProvisioningPolicyEntity> {
    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(ProvisioningPolicyCollectionFactory.class);

    private static final String CLASS_NAME = ProvisioningPolicyCollectionFactory.class.getName();

    /**
     * Each call returns a new factory, so no state is shared between callers.
     */
    public static ProvisioningPolicyCollectionFactory getInstance() {
        ProvisioningPolicyCollectionFactory factoryInstance = new ProvisioningPolicyCollectionFactory();
        return factoryInstance;
    }

    @Override
    public Collection<ProvisioningPolicyEntity> generateCollection() throws CollectionException {
        final String methodName = "generateCollection";
        // Policies are appended org by org in the order the org search returned them.
        Collection<ProvisioningPolicyEntity> result = new ArrayList<ProvisioningPolicyEntity>();

        // obtain or generate the org collection
        Collection<OrganizationEntity> orgs = getOrgCollection();
        for (Iterator<OrganizationEntity> itr = orgs.iterator(); itr.hasNext();) {
            OrganizationEntity org = itr.next();
            DistinguishedName rootDN = org.getDistinguishedName();
            // Each org's own DN becomes the search context, so the helper looks only under that
            // organization.
            CompoundDN searchContext = new CompoundDN(rootDN);
            try {
                Collection<ProvisioningPolicyEntity> provisioningPolicies = ProvisioningPolicySyncHelper
                        .searchPoliciesForAccessCatalog(searchContext);
                // A null answer from the helper counts as no policies for that org rather than as
                // an error.
                if (provisioningPolicies != null) {
                    result.addAll(provisioningPolicies);
                }
            } catch (DataSynchronizationException ex) {
                // The first failing org ends the whole build; policies already found for earlier
                // orgs are not returned.
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex
                        .getMessage());
                CollectionException oex = new CollectionException(
                        "Exception occurs while scanning for access objects: "
                                + ex.getLocalizedMessage());
                throw oex;
            }
        }

        return result;
    }

    /**
     * Generates and returns the org collection for the current tenant.
     *
     * @return the collection of OrganizationEntity objects for the tenant
     */
    private Collection<OrganizationEntity> getOrgCollection() throws CollectionException {
        final String methodName = "getOrgCollection";

        // create the org collection
        ArrayList<OrganizationEntity> orgs = new ArrayList<OrganizationEntity>();

        // Get the TenantDN
        DistinguishedName tenantDN = getTenantDN();

        // The filter is derived from the schema for the erOrganizationItem object class instead of
        // being written out by hand.
        String filter = "";
        filter = LDAPSchemaHelper
                .getObjectClassSearchFilter("erOrganizationItem");

        OrganizationSearch searchObj = new OrganizationSearch();

        CompoundDN logicalContext = new CompoundDN(tenantDN);
        SearchParameters sp = new SearchParameters();
        // Subtree scope makes the search reach organizations at any depth below the tenant, not
        // only its direct children.
        sp.setScope(SearchParameters.SUBTREE_SCOPE);
        SearchResults sr = null;
        try {
            // Both checked search failures are mapped to the same CollectionException message.
            sr = searchObj.searchByFilter(logicalContext, filter, sp);
        } catch (ObjectNotFoundException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());
            CollectionException oex = new CollectionException(
                    "Exception occurs while scanning for access objects: "
                            + ex.getLocalizedMessage());
            throw oex;
        } catch (ModelCommunicationException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());
            CollectionException oex = new CollectionException(
                    "Exception occurs while scanning for access objects: "
                            + ex.getLocalizedMessage());
            throw oex;
        }

        // Results are read through the iterator, so a PartialResultsException can surface partway
        // through; every result is cast to OrganizationEntity.
        SearchResultsIterator itrResults = sr.iterator();
        try {
            while (itrResults.hasNext()) {
                orgs.add((OrganizationEntity) itrResults.next());
            }
        } catch (PartialResultsException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());
            CollectionException aex = new CollectionException(
                    "Exception occurs while scanning for access objects: "
                            + ex.getLocalizedMessage());
            throw aex;
        }

        return orgs;
    }

}

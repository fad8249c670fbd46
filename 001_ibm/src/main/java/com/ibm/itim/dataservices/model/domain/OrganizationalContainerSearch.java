/*
 * Searches the organization tree with one shared factory that turns each entry found into the
 * entity and data class of its profile's category. Searches by logical context go through
 * searchByClass, which fixes the category to OrganizationalContainer and pairs a class filter with
 * the caller's filter; subclasses such as OrganizationSearch narrow only the class filter. The
 * various overloads all funnel into that method, apart from lookup and getRootContainers, which
 * read or search with FACTORY directly.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.EntityObjectFactory;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.util.EntityHelper;

import java.util.ArrayList;
import java.util.Collection;

/** Finds the containers of the organization tree of the directory. */
public class OrganizationalContainerSearch extends DirectoryObjectSearch {
    /**
     * Location and OrganizationalUnit both become BusinessUnitEntity. Any category not listed
     * yields null, which lookup then reports as ObjectNotFoundException.
     */
    private static final EntityObjectFactory FACTORY = new EntityObjectFactory(null) {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            String category = profile.getCategory();
            if ("Organization".equals(category)) {
                return new OrganizationEntity(profile, new Organization(dn, profile.getName(), name, values,
                        profile.getAttributeMap()));
            }
            if ("OrganizationalUnit".equals(category)) {
                return new BusinessUnitEntity(profile, new OrganizationalUnit(dn, profile.getName(), name, values,
                        profile.getAttributeMap()));
            } else if ("Location".equals(category)) {
                return new BusinessUnitEntity(profile, new Location(dn, profile.getName(), name, values,
                        profile.getAttributeMap()));
            } else if ("AdminDomain".equals(category)) {
                return new AdminDomainEntity(profile, new AdminDomain(dn, profile.getName(), name, values,
                        profile.getAttributeMap()));
            } else if ("BPOrganization".equals(category)) {
                return new BusinessPartnerOrgEntity(profile, new BusinessPartnerOrg(dn, profile.getName(), name, values,
                        profile.getAttributeMap()));
            }
            return null;
        }
    };

    /** The names of the organizations (the root containers) of the tenant. */
    public Collection<DistinguishedName> getRootContainers(DistinguishedName tenantDN)
            throws ModelCommunicationException, ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        // One-level scope returns only entries directly beneath the tenant entry, not containers
        // deeper in the tree.
        params.setScope(SearchParameters.ONELEVEL_SCOPE);
        Collection<DistinguishedName> dns = new ArrayList<DistinguishedName>();
        for (Object o : search(tenantDN, "(objectclass=erOrganizationItem)", params, FACTORY)) {
            // Only the names are kept; the entities built by FACTORY are dropped.
            dns.add(((OrganizationalContainerEntity) o).getDistinguishedName());
        }
        return dns;
    }

    public OrganizationalContainerEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        // A category the factory does not know gives null, which fails the instanceof check just
        // as an entry of another type does.
        Object entity = read(dn, FACTORY);
        if (!(entity instanceof OrganizationalContainerEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (OrganizationalContainerEntity) entity;
    }

    /** The containers of the organization tree in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // An entry qualifies if it has any one of the five container object classes; the caller's
        // filter travels separately to searchByClass.
        return searchByClass(context, "(|(objectclass=erOrganizationItem)(objectclass=erOrgUnitItem)(objectclass=erLocationItem)"
                + "(objectclass=erSecurityDomainItem)(objectclass=erBPOrgItem))", filter, params);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The containers of the class filter in the logical context that match the filter. */
    protected SearchResults searchByClass(CompoundDN context, String classFilter, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // Every class-based search uses the OrganizationalContainer category and FACTORY, so a
        // subclass that changes only the class filter still gets entities of the right types.
        return searchByCategory(context, "OrganizationalContainer", classFilter, filter, params, FACTORY);
    }

    /** The containers of the profile (any when null) in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String profileName, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // profileFilter folds the profile restriction into the class filter, leaving the caller's
        // filter as given.
        return searchByClass(context, profileFilter(context, "(|(objectclass=erOrganizationItem)(objectclass=erOrgUnitItem)"
                + "(objectclass=erLocationItem)(objectclass=erSecurityDomainItem)(objectclass=erBPOrgItem))", profileName),
                filter, params);
    }

    /** The container in the container's tree whose URI is uri: null when none, URINotUniqueException when several. */
    public OrganizationalContainerEntity searchByURI(OrganizationalContainerEntity searchContext, String uri) throws ModelCommunicationException,
            URINotUniqueException, ObjectNotFoundException {
        EntityHelper helper = new EntityHelper();
        // Searches from the container's logical context with the helper's URI search parameters.
        SearchResults results = searchByFilter(searchContext.getLogicalNameContext(), uriFilter(uri),
                helper.getURISearchParameters());
        try {
            // getURIObject picks the single match. Results are closed in finally even when it
            // throws URINotUniqueException.
            return (OrganizationalContainerEntity) helper.getURIObject(searchContext.getDistinguishedName().getAsString(), results, uri);
        } finally {
            results.close();
        }
    }

    /** The containers below the container entity (in its logical context) that match the filter. */
    public SearchResults searchByFilter(OrganizationalContainerEntity container, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // Delegates to the context overload, so the search is scoped to the tenant, organization
        // and container chain built by getLogicalNameContext.
        return searchByFilter(container.getLogicalNameContext(), filter, params);
    }
}

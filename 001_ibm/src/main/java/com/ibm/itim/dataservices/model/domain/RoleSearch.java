/*
 * Reads and searches role entries through DirectoryObjectSearch. FACTORY turns each raw entry into
 * a RoleEntity over a Role built from the entry's DN, profile name, name, values and the profile's
 * attribute map. lookup, searchByFilter and searchByURI all share that factory, and fetch
 * delegates to searchByFilter.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.util.EntityHelper;
import com.ibm.itim.dataservices.model.URINotUniqueException;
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

/** Finds the organizational roles of the directory. */
public class RoleSearch extends DirectoryObjectSearch {
    private static final EntityObjectFactory FACTORY = new EntityObjectFactory("Role") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            return new RoleEntity(profile, new Role(dn, profile.getName(), name, values, profile.getAttributeMap()));
        }
    };

    public RoleEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        // Any result that is not a RoleEntity, including null, is reported as not found rather
        // than returned or cast.
        if (!(entity instanceof RoleEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (RoleEntity) entity;
    }

    /** The organizational roles in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // Restricts every search to erRole entries in the Role category and combines that with the
        // caller's filter.
        return searchByCategory(context, "Role", "(objectclass=erRole)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The role in the container's tree whose URI is uri: null when none, URINotUniqueException when several. */
    public RoleEntity searchByURI(OrganizationalContainerEntity searchContext, String uri) throws ModelCommunicationException,
            URINotUniqueException, ObjectNotFoundException {
        EntityHelper helper = new EntityHelper();
        // The URI filter runs across the container's logical context, and the helper then picks
        // the single match under the container's DN. The finally block closes the results whether
        // that pick returns or throws.
        SearchResults results = searchByFilter(searchContext.getLogicalNameContext(), uriFilter(uri),
                helper.getURISearchParameters());
        try {
            return (RoleEntity) helper.getURIObject(searchContext.getDistinguishedName().getAsString(), results, uri);
        } finally {
            results.close();
        }
    }
}

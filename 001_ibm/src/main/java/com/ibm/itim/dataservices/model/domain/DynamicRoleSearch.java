/*
 * Reads and searches dynamic roles through one factory that wraps each entry in a
 * DynamicRoleEntity carrying the found profile's name and attribute map. lookup insists on that
 * type, and fetch, the entry point for the search strategy, forwards to searchByFilter, which
 * passes the erDynamicRole class filter as the category filter.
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
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the dynamic roles of the directory. */
public class DynamicRoleSearch extends DirectoryObjectSearch {
    static {
        // Makes sure the dynamic role profile is registered as soon as this search class is
        // loaded.
        ProfileLocator.registerProfile(DynamicRoleEntity.PROFILE);
    }

    private static final EntityObjectFactory FACTORY = new EntityObjectFactory("DynamicRole") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            return new DynamicRoleEntity(profile, new DynamicRole(dn, profile.getName(), name, values,
                    profile.getAttributeMap()));
        }
    };

    public DynamicRoleEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        // Anything the factory did not turn into a DynamicRoleEntity, including a null result, is
        // reported as not found, with the DN as the message argument.
        if (!(entity instanceof DynamicRoleEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (DynamicRoleEntity) entity;
    }

    /** The dynamic roles in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The category name "DynamicRole" and the class filter go to searchByCategory together
        // with the caller's filter and the context.
        return searchByCategory(context, "DynamicRole", "(objectclass=erDynamicRole)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}

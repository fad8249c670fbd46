/*
 * Looks up and searches recertification policy entries of the directory, turning each into a
 * RecertificationPolicyEntity through one shared factory. Loading the class registers the entity's
 * profile before any read or search can run. lookup reads a single DN and checks the result's
 * type. searchByFilter searches a logical context by category and object class, and fetch forwards
 * to searchByFilter.
 */
package com.ibm.itim.dataservices.model.policy;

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

/** Finds the recertification policies of the directory. */
public class RecertificationPolicySearch extends DirectoryObjectSearch {
    static {
        // Runs once when the class loads. Static parts run in text order, so this happens ahead of
        // the FACTORY initializer below, and the profile is registered before any read or search
        // here.
        ProfileLocator.registerProfile(RecertificationPolicyEntity.PROFILE);
    }

    static final EntityObjectFactory FACTORY = new EntityObjectFactory("RecertificationPolicy") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            // Builds each entity from the profile's name and attribute map and the entry's DN,
            // name and attributes, wrapping them in the RecertificationPolicy data object.
            return new RecertificationPolicyEntity(new RecertificationPolicy(dn, profile.getName(), name, values, profile.getAttributeMap()));
        }
    };

    public RecertificationPolicyEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        // Anything read hands back that is not a RecertificationPolicyEntity, null included, is
        // reported as not found with the DN as the message argument, so the cast below cannot
        // fail.
        if (!(entity instanceof RecertificationPolicyEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (RecertificationPolicyEntity) entity;
    }

    /** The recertification policies in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The fixed object class filter narrows the category's search; the caller's filter and
        // parameters go to searchByCategory alongside it.
        return searchByCategory(context, "RecertificationPolicy", "(objectclass=erRecertificationPolicy)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}

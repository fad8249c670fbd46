/*
 * Looks up and searches separation of duty policy entries, building a SeparationOfDutyPolicyEntity
 * for each through one shared factory. Class loading registers the entity's profile first. lookup
 * reads one DN and reports any other kind of result as not found. searchByFilter searches a
 * logical context by category and object class, and fetch forwards to it.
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

/** Finds the separation of duty policies of the directory. */
public class SeparationOfDutyPolicySearch extends DirectoryObjectSearch {
    static {
        // Reading SeparationOfDutyPolicyEntity.PROFILE loads that class, whose own static block
        // registers the profile as well; both run before FACTORY is built.
        ProfileLocator.registerProfile(SeparationOfDutyPolicyEntity.PROFILE);
    }

    static final EntityObjectFactory FACTORY = new EntityObjectFactory("SeparationOfDutyPolicy") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            // The profile argument goes unused: the data object always takes its fixed profile
            // name and no attribute map.
            return new SeparationOfDutyPolicyEntity(new SeparationOfDutyPolicy(dn, name, values));
        }
    };

    public SeparationOfDutyPolicyEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        // A result that is not a SeparationOfDutyPolicyEntity, null included, becomes
        // ObjectNotFoundException carrying the DN, so the cast below is sound.
        if (!(entity instanceof SeparationOfDutyPolicyEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (SeparationOfDutyPolicyEntity) entity;
    }

    /** The separation of duty policies in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The fixed object class filter narrows the category search next to the caller's filter.
        return searchByCategory(context, "SeparationOfDutyPolicy", "(objectclass=erSeparationOfDutyPolicy)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}

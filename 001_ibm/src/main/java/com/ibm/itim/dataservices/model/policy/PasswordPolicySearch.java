/*
 * Reads and searches password policy entries, turning each into a PasswordPolicyEntity through one
 * shared factory. lookup reads a single DN and insists on that entity type, searchByFilter limits
 * a category search to erPasswordPolicy entries, and fetch forwards to searchByFilter.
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

/** Finds the password policies of the directory. */
public class PasswordPolicySearch extends DirectoryObjectSearch {
    static {
        // Reading PasswordPolicyEntity.PROFILE also initializes PasswordPolicyEntity, so the
        // profile is registered before this class can search.
        ProfileLocator.registerProfile(PasswordPolicyEntity.PROFILE);
    }

    static final EntityObjectFactory FACTORY = new EntityObjectFactory("PasswordPolicy") {
        // Takes the profile name and attribute map from the profile the factory hands in.
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            return new PasswordPolicyEntity(new PasswordPolicy(dn, profile.getName(), name, values, profile.getAttributeMap()));
        }
    };

    public PasswordPolicyEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        // Any result that is not a PasswordPolicyEntity, null included, is reported as not found,
        // with the DN as the message token.
        if (!(entity instanceof PasswordPolicyEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (PasswordPolicyEntity) entity;
    }

    /** The password policies in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The category name and object class filter are fixed here; the caller supplies only the
        // extra filter and the parameters.
        return searchByCategory(context, "PasswordPolicy", "(objectclass=erPasswordPolicy)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}

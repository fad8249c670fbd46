package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.extensions.PersonExtension;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.result.CollectionSearchResults;

/** Finds the people (and business partner people) of the directory. */
public class PersonSearch extends DirectoryObjectSearch {
    private static final String PERSON_FILTER = "(|(objectclass=erPersonItem)(objectclass=erBPPersonItem))";

    public PersonEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName tenantDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(dn);
        Object entity = read(dn, new PersonObjectFactory(tenantDN, null, new PersonExtension()));
        if (!(entity instanceof PersonEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (PersonEntity) entity;
    }

    /**
     * The people in the logical context (a tenant, an organization, a container) that match the
     * filter (all people when it is null or empty).
     */
    public SearchResults searchByFilter(CompoundDN searchContext, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getPhysicalContext(searchContext, "Person");
        String f = PERSON_FILTER;
        if (filter != null && filter.length() > 0) {
            f = "(&" + f + (filter.startsWith("(") ? filter : "(" + filter + ")") + ")";
        }
        return new CollectionSearchResults(search(base, f, params,
                new PersonObjectFactory(searchContext.first(), null, new PersonExtension())));
    }
}

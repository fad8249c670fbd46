package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the administrative domains of the directory. */
public class AdminDomainSearch extends OrganizationalContainerSearch {

    public AdminDomainEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        OrganizationalContainerEntity entity = super.lookup(dn);
        if (!(entity instanceof AdminDomainEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (AdminDomainEntity) entity;
    }

    /** The administrative domains in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByClass(context, "(objectclass=erSecurityDomainItem)", filter, params);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}

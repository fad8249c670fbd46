package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the organizations of the directory. */
public class OrganizationSearch extends OrganizationalContainerSearch {

    public OrganizationEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        OrganizationalContainerEntity entity = super.lookup(dn);
        if (!(entity instanceof OrganizationEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (OrganizationEntity) entity;
    }

    /** The organizations of the tenant that match the filter. */
    public SearchResults searchByFilter(DistinguishedName tenantDN, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(new CompoundDN(tenantDN), filter, params);
    }

    /** The organizations in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByClass(context, "(objectclass=erOrganizationItem)", filter, params);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}

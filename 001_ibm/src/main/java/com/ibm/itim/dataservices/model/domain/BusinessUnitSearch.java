package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the business units (organizational units and locations) of the directory. */
public class BusinessUnitSearch extends OrganizationalContainerSearch {

    public BusinessUnitEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        OrganizationalContainerEntity entity = super.lookup(dn);
        if (!(entity instanceof BusinessUnitEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (BusinessUnitEntity) entity;
    }

    /** The business units in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByClass(context, "(|(objectclass=erOrgUnitItem)(objectclass=erLocationItem))", filter, params);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}

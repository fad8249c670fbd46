package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.util.FilterFactory;

/** The accounts of a service: those whose erservice names it. */
public class AccountTable {
    private final ServiceEntity service;

    public AccountTable(ServiceEntity service) {
        this.service = service;
    }

    public SearchResults getAll() throws ModelCommunicationException, ObjectNotFoundException {
        return getByFilter(null);
    }

    /** The accounts of the service whose user id is uid. */
    public SearchResults getByUserID(String uid) throws ModelCommunicationException, ObjectNotFoundException {
        return getByFilter(FilterFactory.create("eruid", uid));
    }

    /** The accounts of the service that match the filter (all when it is null or empty). */
    public SearchResults getByFilter(String filter) throws ModelCommunicationException, ObjectNotFoundException {
        return getByFilter(filter, false);
    }

    /** The accounts of the service that match the filter, read as they are iterated when lazy. */
    public SearchResults getByFilter(String filter, boolean lazy) throws ModelCommunicationException,
            ObjectNotFoundException {
        String f = FilterFactory.create("erservice", service.getDistinguishedName().getAsString());
        if (filter != null && filter.length() > 0) {
            f = "(&" + f + (filter.startsWith("(") ? filter : "(" + filter + ")") + ")";
        }
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        params.setLazySearch(lazy);
        return new AccountSearch().searchByFilter(new CompoundDN(service.getDistinguishedName()), f, params);
    }
}

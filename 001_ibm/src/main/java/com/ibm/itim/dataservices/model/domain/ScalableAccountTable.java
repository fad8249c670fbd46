package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchResults;

/** The accounts of a service, for services with many: read lazily (as they are iterated) when asked. */
public class ScalableAccountTable extends AccountTable {
    private final boolean lazy;

    public ScalableAccountTable(ServiceEntity service, boolean lazy) {
        super(service);
        this.lazy = lazy;
    }

    public SearchResults getByFilter(String filter) throws ModelCommunicationException, ObjectNotFoundException {
        return getByFilter(filter, lazy);
    }
}

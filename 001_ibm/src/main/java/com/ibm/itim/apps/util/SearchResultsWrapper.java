package com.ibm.itim.apps.util;

import com.ibm.itim.dataservices.model.SearchResultsStatus;

import java.io.Serializable;
import java.util.Collection;

/**
 * The results of a search a bean hands back, with the status of the search (complete, or cut
 * short by a size limit).
 */
public class SearchResultsWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection results;

    private final SearchResultsStatus status;

    public SearchResultsWrapper(Collection results, SearchResultsStatus status) {
        this.results = results;
        this.status = status;
    }

    public Collection getResults() {
        return results;
    }

    public SearchResultsStatus getStatus() {
        return status;
    }
}

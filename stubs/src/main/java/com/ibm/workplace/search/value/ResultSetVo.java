// Stand-in for the collaboration platform's value objects (com.ibm.workplace.search.value): the results of a search and its status.
package com.ibm.workplace.search.value;

import java.util.List;

public class ResultSetVo implements java.io.Serializable {
    private long status;
    private int size;
    private List results;

    public void setStatus(long status) {
        this.status = status;
    }

    public long getStatus() {
        return status;
    }

    public void setResultSet(int size, float maxScore, Object facets, List results, QueryVo query)
            throws com.ibm.workplace.search.exception.SearchException {
        if (results == null || results.size() != size) throw new com.ibm.workplace.search.exception.SearchException("result count " + size + " does not match the results");
        this.size = size;
        this.results = results;
    }

    public List getResults() {
        return results;
    }
}

// Stand-in for the collaboration platform's value objects (com.ibm.workplace.search.value): what every search request carries.
package com.ibm.workplace.search.value;

public class QueryBaseVo implements java.io.Serializable {
    private final RetrievalOptionsVo retrievalOptions;
    private final boolean getAllDocIds;

    public QueryBaseVo(RetrievalOptionsVo retrievalOptions, boolean getAllDocIds) {
        this.retrievalOptions = retrievalOptions;
        this.getAllDocIds = getAllDocIds;
    }

    public RetrievalOptionsVo getRetrievalOptions() {
        return retrievalOptions;
    }

    public boolean getGetAllDocIds() {
        return getAllDocIds;
    }
}

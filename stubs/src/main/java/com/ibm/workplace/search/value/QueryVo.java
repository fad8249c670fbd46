// Stand-in for the collaboration platform's value objects (com.ibm.workplace.search.value): a full-text query.
package com.ibm.workplace.search.value;

public class QueryVo extends QueryBaseVo {
    private final String ftQueryString;

    public QueryVo(String ftQueryString, RetrievalOptionsVo options, boolean idsOnly) {
        super(options, idsOnly);
        this.ftQueryString = ftQueryString;
    }

    public String getFTQueryString() {
        return ftQueryString;
    }

    public String toString() {
        return ftQueryString;
    }
}

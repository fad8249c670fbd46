// Stand-in for the collaboration platform's value objects (com.ibm.workplace.search.value): one search result, by document id.
package com.ibm.workplace.search.value;

public class ResultVo extends SearchBaseVo {
    private final String docId;

    public ResultVo(String docId) {
        this.docId = docId;
    }

    public String getDocId() {
        return docId;
    }
}

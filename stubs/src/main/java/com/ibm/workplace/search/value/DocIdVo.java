// Stand-in for the collaboration platform's value objects (com.ibm.workplace.search.value): documents asked for by id.
package com.ibm.workplace.search.value;

import java.util.List;

public class DocIdVo extends QueryBaseVo {
    private final List docIds;

    public DocIdVo(List docIds, RetrievalOptionsVo options) {
        super(options, false);
        this.docIds = docIds;
    }

    public List getDocIds() {
        return docIds;
    }
}

// Stand-in for the collaboration platform's value objects (com.ibm.workplace.search.value): which slice of the results to give.
package com.ibm.workplace.search.value;

public class RetrievalOptionsVo implements java.io.Serializable {
    private final long startIndex;
    private final int maxResultCount;

    public RetrievalOptionsVo(long startIndex, int maxResultCount) {
        this.startIndex = startIndex;
        this.maxResultCount = maxResultCount;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public int getMaxResultCount() {
        return maxResultCount;
    }
}

package com.ibm.itim.common;

import java.io.Serializable;

/** How far a bulk process has come: the records it has in all, and those it has processed. */
public class BulkProcessProgress implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long totalRecords;
    private final long processedRecords;

    public BulkProcessProgress(long totalRecords, long processedRecords) {
        this.totalRecords = totalRecords;
        this.processedRecords = processedRecords;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public long getProcessedRecords() {
        return processedRecords;
    }
}

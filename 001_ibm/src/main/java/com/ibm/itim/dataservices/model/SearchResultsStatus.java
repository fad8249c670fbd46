package com.ibm.itim.dataservices.model;

import java.io.Serializable;

/**
 * Whether a search gave all its results (COMPLETE) or only part of them (PARTIAL_RESULTS), and
 * the exception that cut it short.
 */
public class SearchResultsStatus implements Serializable {
    public static final int COMPLETE = 0;
    public static final int PARTIAL_RESULTS = 1;

    private int statusCode;
    private Exception exception;

    public SearchResultsStatus() {
    }

    public SearchResultsStatus(int statusCode, Exception exception) {
        this.statusCode = statusCode;
        this.exception = exception;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /** The message key that tells of the status code. */
    public String getStatusKey(int statusCode) {
        return statusCode == COMPLETE ? "com.ibm.itim.dataservices.model.SearchResultsStatus.COMPLETE"
                : "com.ibm.itim.dataservices.model.SearchResultsStatus.PARTIAL_RESULTS";
    }
}

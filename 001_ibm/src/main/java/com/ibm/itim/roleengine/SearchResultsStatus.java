/*
 * Carries the code that says whether a search finished: COMPLETE (0) or PARTIAL_RESULTS (1).
 */
package com.ibm.itim.roleengine;

import java.io.Serializable;

/**
 * Whether a role engine search ran to its end.
 */
public class SearchResultsStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int COMPLETE = 0;

    public static final int PARTIAL_RESULTS = 1;

    private int statusCode;

    /**
     * Any int is accepted; the code is not checked against the two constants.
     */
    public SearchResultsStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

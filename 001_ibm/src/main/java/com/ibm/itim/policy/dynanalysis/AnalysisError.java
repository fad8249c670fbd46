/*
 * Holds the ITIMException of an analysis failure and derives its text from it on each call, so the
 * message always follows the exception set last.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.exception.ITIMException;

import java.io.Serializable;

/**
 * An error met while analysing policies, holding the exception that caused it.
 */
public class AnalysisError implements Serializable {
    private static final long serialVersionUID = 1L;

    private ITIMException exception;

    public void setException(ITIMException exception) {
        this.exception = exception;
    }

    public ITIMException getException() {
        return exception;
    }

    public String getErrorMessage() {
        return exception == null ? null : exception.getMessage();
    }

    public String toString() {
        // With no exception set this yields the text "null", not a null reference.
        return String.valueOf(getErrorMessage());
    }
}

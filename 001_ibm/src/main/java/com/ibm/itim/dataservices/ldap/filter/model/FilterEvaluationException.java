/*
 * Checked exception raised when a filter cannot be evaluated, carrying a message and optionally
 * the underlying cause.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

/** A filter could not be evaluated. */
public class FilterEvaluationException extends Exception {
    private static final long serialVersionUID = 1L;

    public FilterEvaluationException(String message) {
        super(message);
    }

    public FilterEvaluationException(String message, Throwable cause) {
        super(message, cause);
    }
}

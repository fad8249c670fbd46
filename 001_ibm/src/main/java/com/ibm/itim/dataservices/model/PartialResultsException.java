/*
 * Signals that a search stopped before giving all its results. Each constructor hands a message
 * id, optional tokens and an optional cause up to ITIMException.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/**
 * A search ended early: the results are not complete.
 */
public class PartialResultsException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public PartialResultsException(String messageId) {
        // With no tokens, null is passed in their place.
        super(messageId, null);
    }

    public PartialResultsException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }

    public PartialResultsException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public PartialResultsException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

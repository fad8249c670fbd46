/*
 * Signals that a directory entry could not be created, passing a message ID and, where given,
 * tokens and a cause straight to ITIMException.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/** A directory entry could not be created. */
public class ModelCreationException extends ITIMException {
    private static final long serialVersionUID = 1L;

    /**
     * Passes null for the tokens.
     */
    public ModelCreationException(String messageId) {
        super(messageId, null);
    }

    public ModelCreationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ModelCreationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

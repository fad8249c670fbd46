/*
 * Signals that a directory entry could not be removed; like ModelCreationException it extends
 * ITIMException directly, not ModelException, so a catch of ModelException does not take it.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/** A directory entry could not be removed. */
public class ModelRemoveException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public ModelRemoveException(String messageId) {
        super(messageId, null);
    }

    public ModelRemoveException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ModelRemoveException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

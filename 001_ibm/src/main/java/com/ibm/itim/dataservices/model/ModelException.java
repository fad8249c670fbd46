/*
 * Base failure of the data model, and parent of the communication, integrity, modification and
 * not-found exceptions; each constructor hands its message ID, tokens and cause to ITIMException.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.exception.ITIMException;

/** A failure of the data model. */
public class ModelException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public ModelException(String messageId) {
        super(messageId, null);
    }

    public ModelException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ModelException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

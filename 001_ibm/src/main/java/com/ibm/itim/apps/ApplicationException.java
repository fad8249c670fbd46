/*
 * Passes a message id, optional tokens for the message and an optional cause up to ITIMException;
 * constructors without tokens pass null for them, and subclasses such as the authentication and
 * authorization errors narrow what failed.
 */
package com.ibm.itim.apps;

import com.ibm.itim.exception.ITIMException;

/**
 * An error reported by the application programming interface to its callers.
 */
public class ApplicationException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public ApplicationException(String messageId) {
        super(messageId, null);
    }

    public ApplicationException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }

    public ApplicationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ApplicationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    /**
     * The error code is simply the message id given at construction.
     */
    public String getErrorCode() {
        return getMessageId();
    }
}

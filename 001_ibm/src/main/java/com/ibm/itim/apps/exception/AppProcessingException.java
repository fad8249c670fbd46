package com.ibm.itim.apps.exception;

import com.ibm.itim.apps.ApplicationException;

/**
 * The application layer could not do an operation because of a failure beneath it.
 */
public class AppProcessingException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public AppProcessingException(String messageId) {
        super(messageId);
    }

    public AppProcessingException(String messageId, Throwable cause) {
        super(messageId, cause);
    }

    public AppProcessingException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public AppProcessingException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

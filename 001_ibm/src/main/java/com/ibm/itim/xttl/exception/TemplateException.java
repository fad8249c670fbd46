/*
 * Base of the template exceptions: it hands a message id and tokens, optionally with a cause, to
 * ITIMException; the parse and execute failures extend it.
 */
package com.ibm.itim.xttl.exception;

import com.ibm.itim.exception.ITIMException;

/**
 * A template could not be read or run.
 */
public class TemplateException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public TemplateException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public TemplateException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

/*
 * Unchecked exception that keeps a message id and its tokens; the id is also passed to
 * RuntimeException as the plain message text, and both fields are fixed once constructed.
 */
package com.ibm.itim.exception;

/**
 * Unchecked form of ITIMException: a message id with its tokens, and the cause.
 */
public class ITIMRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String messageId;

    private final Object[] tokens;

    public ITIMRuntimeException(String messageId, Object[] tokens) {
        this(messageId, tokens, null);
    }

    public ITIMRuntimeException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, cause);
        this.messageId = messageId;
        // The array is stored as given, not copied, so later changes by the caller show through
        // getTokens().
        this.tokens = tokens;
    }

    public String getMessageId() {
        return messageId;
    }

    public Object[] getTokens() {
        return tokens;
    }
}

package com.ibm.itim.fesiextensions;

import FESI.jslib.JSException;

/**
 * A script error carrying the message id of the program's exception that caused it.
 */
public class CustomJSException extends JSException {
    private static final long serialVersionUID = 1L;

    private final String messageId;

    public CustomJSException(String messageId, Exception cause) {
        super(messageId, cause);
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}

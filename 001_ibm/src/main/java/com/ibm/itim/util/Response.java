package com.ibm.itim.util;

import java.io.Serializable;

/**
 * The answer of a check: whether it passed, and the message id and tokens that tell why not.
 */
public class Response implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean status;

    private final String message;

    private final Object[] messageTokens;

    public Response(boolean status, String message, Object[] messageTokens) {
        this.status = status;
        this.message = message;
        this.messageTokens = messageTokens;
    }

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getMessageTokens() {
        return messageTokens;
    }
}

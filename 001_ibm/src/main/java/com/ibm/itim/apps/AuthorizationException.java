package com.ibm.itim.apps;

/**
 * The signed-in user may not do the operation asked for.
 */
public class AuthorizationException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public AuthorizationException(String messageId) {
        super(messageId);
    }

    public AuthorizationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

package com.ibm.itim.apps;

/**
 * The user could not be signed in (tenant or account not active, wrong credentials).
 */
public class AuthenticationException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public AuthenticationException(String messageId) {
        super(messageId);
    }

    public AuthenticationException(String messageId, Throwable cause) {
        super(messageId, cause);
    }
}

package com.ibm.itim.authentication;

import com.ibm.itim.exception.ITIMException;

/** A sign-on that did not succeed; the message is a key of the authentication messages. */
public class AuthenticationException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public AuthenticationException(String messageId) {
        super(messageId, null);
    }

    public AuthenticationException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }
}

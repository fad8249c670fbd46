package com.ibm.itim.apps.ejb.home;

import com.ibm.itim.apps.ApplicationException;

/**
 * An authentication token is older than its lifetime.
 */
public class AuthenticationTimeoutException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public AuthenticationTimeoutException(String messageId) {
        super(messageId);
    }
}

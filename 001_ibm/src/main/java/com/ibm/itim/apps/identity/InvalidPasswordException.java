package com.ibm.itim.apps.identity;

import com.ibm.itim.apps.ApplicationException;

/**
 * A password breaks a password rule; the message id names the rule and the tokens fill it.
 */
public class InvalidPasswordException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public InvalidPasswordException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

package com.ibm.itim.apps.identity;

import com.ibm.itim.apps.ApplicationException;

/**
 * A password breaks several password rules; the tokens name the failures.
 */
public class PasswordValidationFailuresException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public PasswordValidationFailuresException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

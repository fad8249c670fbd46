package com.ibm.passwordrules.standard;

import com.ibm.itim.exception.ITIMRuntimeException;

/**
 * Thrown when a rule's settings are beyond what the rules support, for example a minimum length
 * above the largest supported.
 */
public class PasswordRulesRuntimeException extends ITIMRuntimeException {

    private static final long serialVersionUID = 1L;

    public PasswordRulesRuntimeException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

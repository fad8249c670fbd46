package com.ibm.passwordrules;

import com.ibm.itim.exception.ITIMException;

/**
 * Thrown when a password generator gives up after too many tries without a password that
 * meets its rules.
 */
public class IterationsExceededException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public IterationsExceededException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

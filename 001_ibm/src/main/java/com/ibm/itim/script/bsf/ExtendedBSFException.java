package com.ibm.itim.script.bsf;

import java.util.Arrays;

import org.apache.bsf.BSFException;

/**
 * A BSFException with a message key and the tokens that fill it.
 */
public class ExtendedBSFException extends BSFException {

    private static final long serialVersionUID = 1L;

    private final Object[] tokens;

    public ExtendedBSFException(int reason, String messageKey, Object[] tokens, Throwable cause) {
        super(reason, messageKey + " " + Arrays.asList(tokens), cause);
        this.tokens = tokens;
    }

    public Object[] getTokens() {
        return tokens;
    }
}

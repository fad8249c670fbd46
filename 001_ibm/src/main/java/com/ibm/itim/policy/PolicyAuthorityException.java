package com.ibm.itim.policy;

import com.ibm.itim.exception.ITIMException;

/**
 * A policy could not be evaluated or applied.
 */
public class PolicyAuthorityException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public PolicyAuthorityException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

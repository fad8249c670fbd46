package com.ibm.itim.policy;

import com.ibm.itim.exception.ITIMException;

/**
 * The service asked about is outside the scope of the policy.
 */
public class ServiceOutOfScopeException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public ServiceOutOfScopeException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

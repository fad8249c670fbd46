package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.exception.ITIMException;

/**
 * An account could not be checked against the provisioning parameters of its entitlement.
 */
public class AccountValidationException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public AccountValidationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

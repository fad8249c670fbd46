package com.ibm.itim.policy;

import com.ibm.itim.exception.ITIMException;

/**
 * No policy governs the entity asked about.
 */
public class PolicyNotFoundException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public PolicyNotFoundException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

package com.ibm.itim.apps.ejb.policy.simulation;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.StandardExceptionParameters;

/** A failure of a provisioning policy preview (simulation), such as its staging table not being written. */
public class PolicySimulationException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public PolicySimulationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    static PolicySimulationException wrap(Exception e) {
        StandardExceptionParameters params = new StandardExceptionParameters(e);
        return new PolicySimulationException(params.getMessageId(), params.getTokens(), e);
    }
}

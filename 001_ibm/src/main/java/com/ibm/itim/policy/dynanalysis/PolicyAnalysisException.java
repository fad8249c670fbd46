package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.StandardExceptionParameters;

/**
 * The analysis of policies against people and accounts could not be done.
 */
public class PolicyAnalysisException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public PolicyAnalysisException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public PolicyAnalysisException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    /**
     * Takes the message id and tokens of e, and keeps e as the cause.
     */
    public static PolicyAnalysisException wrapPolicyAnalysisException(Exception e) {
        StandardExceptionParameters params = new StandardExceptionParameters(e);
        return new PolicyAnalysisException(params.getMessageId(), params.getTokens(), e);
    }
}

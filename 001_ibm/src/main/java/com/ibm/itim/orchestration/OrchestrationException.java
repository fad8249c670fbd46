package com.ibm.itim.orchestration;

import com.ibm.itim.exception.ITIMException;

/** A failure to run an operation of a profile or an entity. */
public class OrchestrationException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public OrchestrationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public OrchestrationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    /** The exception as the cause of an OrchestrationException that carries its message. */
    public static OrchestrationException wrapException(Exception e) {
        if (e instanceof ITIMException) {
            return new OrchestrationException(((ITIMException) e).getMessageId(), ((ITIMException) e).getTokens(), e);
        }
        return new OrchestrationException("com.ibm.itim.orchestration.operationFailed", new Object[] { e.getMessage() },
                e);
    }
}

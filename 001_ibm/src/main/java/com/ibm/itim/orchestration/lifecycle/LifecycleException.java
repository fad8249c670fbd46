package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.exception.ITIMException;

/** A lifecycle rule could not be evaluated. */
public class LifecycleException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public LifecycleException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

/*
 * Reports a failure to schedule a message, handing the message id, tokens and cause unchanged to
 * ITIMException.
 */
package com.ibm.itim.scheduling;

import com.ibm.itim.exception.ITIMException;

/** A message could not be scheduled. */
public class SchedulingException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public SchedulingException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

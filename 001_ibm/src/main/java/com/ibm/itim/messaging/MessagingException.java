/*
 * Carries a message ID and the tokens filled into its text; the second constructor also keeps the
 * failure that caused it.
 */
package com.ibm.itim.messaging;

import com.ibm.itim.exception.ITIMException;

/** A message could not be sent or delivered. */
public class MessagingException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public MessagingException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public MessagingException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

package com.ibm.itim.role;

import com.ibm.itim.exception.ITIMException;

/**
 * The role authority could not work out role memberships or hierarchy; it wraps the failure of the
 * data model or of the role analysis beneath.
 */
public class RoleAuthorityException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public RoleAuthorityException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    /** The exception wrapping the cause, with the cause's message id and tokens. */
    public static RoleAuthorityException wrapException(Exception cause) {
        if (cause instanceof ITIMException) {
            ITIMException e = (ITIMException) cause;
            return new RoleAuthorityException(e.getMessageId(), e.getTokens(), cause);
        }
        return new RoleAuthorityException(cause.getMessage(), null, cause);
    }
}

package com.ibm.itim.remoteservices.exception;

import com.ibm.itim.exception.ITIMException;

/**
 * A failure of a remote services request: a message id (key or text) with its tokens, and the
 * exception that caused it.
 */
public class RemoteServicesException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public RemoteServicesException(String messageId) {
        super(messageId, null);
    }

    public RemoteServicesException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public RemoteServicesException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    public RemoteServicesException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }

    public RemoteServicesException(Throwable cause) {
        super(cause.getMessage(), null, cause);
    }
}

package com.ibm.itim.sdo;

import com.ibm.itim.exception.ITIMException;

/** A failure of a data store or of the description of its objects. */
public class SDOException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public SDOException(String message, Throwable cause) {
        super(message, null, cause);
    }

    public SDOException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

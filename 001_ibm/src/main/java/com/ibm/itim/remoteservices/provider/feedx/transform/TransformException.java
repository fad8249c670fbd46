package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.exception.ITIMException;

/**
 * A name, filter or attribute could not be converted between the program's form and the feed's.
 */
public class TransformException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public TransformException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public TransformException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

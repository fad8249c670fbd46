package com.ibm.itim.roleengine;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.StandardExceptionParameters;

/**
 * The role engine could not reach the store that holds the role model.
 */
public class DataModelCommunicationException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public DataModelCommunicationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    /**
     * Takes the message id and tokens of exc, and keeps exc as the cause.
     */
    public static DataModelCommunicationException wrapException(Exception exc) {
        StandardExceptionParameters params = new StandardExceptionParameters(exc);
        return new DataModelCommunicationException(params.getMessageId(), params.getTokens(), exc);
    }
}

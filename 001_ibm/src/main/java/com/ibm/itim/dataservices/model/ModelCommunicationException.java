/*
 * Signals that the data store could not be reached or returned an error; each constructor forwards
 * a message ID, optional tokens and optional cause to ModelException.
 */
package com.ibm.itim.dataservices.model;

/**
 * The data store could not be reached or answered with an error.
 */
public class ModelCommunicationException extends ModelException {

    private static final long serialVersionUID = 1L;

    public ModelCommunicationException(String messageId) {
        super(messageId, null);
    }

    /**
     * Carries the cause without message tokens, passing null in their place.
     */
    public ModelCommunicationException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }

    public ModelCommunicationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ModelCommunicationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

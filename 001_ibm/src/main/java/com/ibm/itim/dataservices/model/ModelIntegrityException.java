package com.ibm.itim.dataservices.model;

/**
 * The data store holds data that breaks the model (a missing relationship, a bad value).
 */
public class ModelIntegrityException extends ModelException {

    private static final long serialVersionUID = 1L;

    public ModelIntegrityException(String messageId) {
        super(messageId, null);
    }

    public ModelIntegrityException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }

    public ModelIntegrityException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ModelIntegrityException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

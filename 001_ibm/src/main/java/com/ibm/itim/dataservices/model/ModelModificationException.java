package com.ibm.itim.dataservices.model;

/** A change to the data model could not be written. */
public class ModelModificationException extends ModelException {
    private static final long serialVersionUID = 1L;

    public ModelModificationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

/*
 * Signals that the requested object is absent from the data store; ModelMetaData throws it for an
 * unmatched entity or relationship, and getSubjectCategories catches it to skip entities without
 * the relationship.
 */
package com.ibm.itim.dataservices.model;


/**
 * The object asked for is not in the data store.
 */
public class ObjectNotFoundException extends ModelException {

    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException(String messageId) {
        super(messageId, null);
    }

    public ObjectNotFoundException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }

    public ObjectNotFoundException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ObjectNotFoundException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

package com.ibm.itim.dataservices.model;

/** More than one entry in a container has the URI that should name one. */
public class URINotUniqueException extends ModelException {
    private static final long serialVersionUID = 1L;

    public URINotUniqueException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

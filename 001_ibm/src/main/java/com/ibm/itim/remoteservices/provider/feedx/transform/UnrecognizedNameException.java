package com.ibm.itim.remoteservices.provider.feedx.transform;

/**
 * A name in a filter or entry has no counterpart in the mapping.
 */
public class UnrecognizedNameException extends TransformException {

    private static final long serialVersionUID = 1L;

    public UnrecognizedNameException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

package com.ibm.itim.dataservices.model;

/** Search results could not be read or arranged. */
public class SearchResultsException extends ModelException {
    private static final long serialVersionUID = 1L;

    public SearchResultsException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

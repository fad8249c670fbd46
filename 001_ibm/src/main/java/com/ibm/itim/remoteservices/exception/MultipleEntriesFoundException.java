package com.ibm.itim.remoteservices.exception;

/**
 * A search that must name one entry found several; the message names the search filter.
 */
public class MultipleEntriesFoundException extends RemoteServicesException {

    private static final long serialVersionUID = 1L;

    public MultipleEntriesFoundException(String filter) {
        super("com.ibm.itim.remoteservices.exception.MULTIPLE_ENTRIES_FOUND", new Object[] { filter });
    }
}

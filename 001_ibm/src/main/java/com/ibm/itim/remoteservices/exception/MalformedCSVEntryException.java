package com.ibm.itim.remoteservices.exception;

/**
 * A record of a CSV feed that could not be read as an entry; the name of the entry, or the line
 * of the record when it has none yet.
 */
public class MalformedCSVEntryException extends RemoteServicesException {

    private static final long serialVersionUID = 1L;

    private final String dn;

    public MalformedCSVEntryException(String dn, String messageId, Object[] tokens) {
        super(messageId, tokens);
        this.dn = dn;
    }
}

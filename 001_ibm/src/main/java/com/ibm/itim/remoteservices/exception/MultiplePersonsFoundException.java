package com.ibm.itim.remoteservices.exception;

/**
 * The orphan adoption script named more than one person as the owner of an account.
 */
public class MultiplePersonsFoundException extends RemoteServicesException {

    private static final long serialVersionUID = 1L;

    public MultiplePersonsFoundException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

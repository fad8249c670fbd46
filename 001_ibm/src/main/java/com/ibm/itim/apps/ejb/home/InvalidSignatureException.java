package com.ibm.itim.apps.ejb.home;

import com.ibm.itim.apps.ApplicationException;

/**
 * The signature of an authentication token does not match its content.
 */
public class InvalidSignatureException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public InvalidSignatureException(String messageId) {
        super(messageId);
    }
}

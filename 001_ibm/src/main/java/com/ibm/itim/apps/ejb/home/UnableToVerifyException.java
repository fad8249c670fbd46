package com.ibm.itim.apps.ejb.home;

import com.ibm.itim.apps.ApplicationException;

/**
 * An authentication token cannot be checked, for example its signing algorithm is not at hand.
 */
public class UnableToVerifyException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public UnableToVerifyException(String messageId) {
        super(messageId);
    }
}

package com.ibm.itim.apps.util;

import com.ibm.itim.apps.ApplicationException;

/**
 * Makes the exceptions the application beans throw.
 */
public class ExceptionHandler {

    /** The exception with the message id, the detail (for example the DN concerned) as its token. */
    public static ApplicationException generateAppException(String messageId, String detail) {
        return new ApplicationException(messageId, new Object[] { detail });
    }
}

package com.ibm.itim.ui.exception;

/** The signed-on user's password has expired and must be changed. */
public class ITIMUICredentialExpiredException extends ITIMUIException {

    public ITIMUICredentialExpiredException(String messageKey) {
        super(messageKey);
    }
}

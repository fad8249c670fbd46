package com.ibm.itim.ui.exception;

/** An error already shown to the user, not to be shown again. */
public class ITIMUIDontDisplayMeException extends ITIMUIException {

    public ITIMUIDontDisplayMeException(String messageKey) {
        super(messageKey);
    }
}

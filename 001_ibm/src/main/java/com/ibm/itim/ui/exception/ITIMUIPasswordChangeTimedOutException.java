package com.ibm.itim.ui.exception;

/** A password change took longer than the console waits for it. */
public class ITIMUIPasswordChangeTimedOutException extends ITIMUIException {

    public ITIMUIPasswordChangeTimedOutException(String messageKey) {
        super(messageKey);
    }
}

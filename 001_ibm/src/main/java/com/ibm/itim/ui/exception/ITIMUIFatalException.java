package com.ibm.itim.ui.exception;

/** A console error after which the task cannot go on. */
public class ITIMUIFatalException extends ITIMUIException {

    public ITIMUIFatalException(String messageKey) {
        super(messageKey);
    }

    public ITIMUIFatalException(Throwable cause) {
        super(cause);
    }

    public ITIMUIFatalException(String messageKey, Throwable cause) {
        super(messageKey, cause);
    }
}

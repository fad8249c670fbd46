package com.ibm.itim.ui.exception;

/** A console error the user can mend and go on from (the page stays). */
public class ITIMUIRecoverableException extends ITIMUIException {

    public ITIMUIRecoverableException(String messageKey) {
        super(messageKey);
    }

    public ITIMUIRecoverableException(String messageKey, Throwable cause) {
        super(messageKey, cause);
    }

    public ITIMUIRecoverableException(String messageKey, Object[] messageVariables) {
        super(messageKey, messageVariables);
    }
}

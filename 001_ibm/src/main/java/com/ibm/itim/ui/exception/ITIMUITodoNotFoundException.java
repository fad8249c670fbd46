package com.ibm.itim.ui.exception;

/** The to-do item asked for no longer exists: recoverable, the to-do listeners show it as a warning. */
public class ITIMUITodoNotFoundException extends ITIMUIRecoverableException {

    public ITIMUITodoNotFoundException(String messageKey) {
        super(messageKey);
    }
}

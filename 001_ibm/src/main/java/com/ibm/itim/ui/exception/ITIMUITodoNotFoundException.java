package com.ibm.itim.ui.exception;

/** The to-do item asked for no longer exists. */
public class ITIMUITodoNotFoundException extends ITIMUIException {

    public ITIMUITodoNotFoundException(String messageKey) {
        super(messageKey);
    }
}

package com.ibm.itim.ui.exception;

/** The user is not an owner of the to-do item asked for. */
public class ITIMUITodoNotAnOwnerException extends ITIMUIException {

    public ITIMUITodoNotAnOwnerException(String messageKey) {
        super(messageKey);
    }
}

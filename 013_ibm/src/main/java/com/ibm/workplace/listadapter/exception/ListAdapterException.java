package com.ibm.workplace.listadapter.exception;

/**
 * A failure of the list adapter, alone or caused by another exception.
 */
public class ListAdapterException extends Exception {
    public ListAdapterException(String message) {
        super(message);
    }

    public ListAdapterException(Throwable cause) {
        super(cause);
    }
}

// Stands in for the DSML toolkit's filter exception (com.ibm.daml.model.FilterException): a filter that can't be read or written.
package com.ibm.daml.model;

public class FilterException extends Exception {

    private static final long serialVersionUID = 1L;

    FilterException(String message, Throwable cause) {
        super(message, cause);
    }
}

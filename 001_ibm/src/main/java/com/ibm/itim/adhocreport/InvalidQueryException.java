package com.ibm.itim.adhocreport;

/** A report's query (its filter) that can't be read or kept. */
public class InvalidQueryException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidQueryException(String message) {
        super(message);
    }
}

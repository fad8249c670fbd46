package com.ibm.itim.adhocreport;

/** A report column whose source is not an entity's attribute, with or without a function. */
public class InvalidReportColumnException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidReportColumnException(String message) {
        super(message);
    }
}

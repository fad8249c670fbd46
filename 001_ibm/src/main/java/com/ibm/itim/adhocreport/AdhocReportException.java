package com.ibm.itim.adhocreport;

/** A failure of the ad hoc reports: a report, its data or an upload that can't be read. */
public class AdhocReportException extends Exception {

    private static final long serialVersionUID = 1L;

    public AdhocReportException(String message) {
        super(message);
    }

    public AdhocReportException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.ibm.itim.remoteservices.installation;

/**
 * This class is thrown whenever an exception occurs that needs to be reported
 * internally.
 *
 */
public class StatusDAOException extends ServiceProfileLoaderException {


    /**
     * Create an exception that extends the ServiceProfileLoaderException class
     */
    public StatusDAOException(String error) {
        // Carries only the message text, with no underlying cause.
        super(error);
    }
}

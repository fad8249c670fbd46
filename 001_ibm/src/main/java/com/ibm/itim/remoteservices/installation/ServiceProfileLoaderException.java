package com.ibm.itim.remoteservices.installation;

/**
 * A service profile could not be loaded (installed) or its load recorded.
 */
public class ServiceProfileLoaderException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceProfileLoaderException(String message) {
        super(message);
    }
}

package com.ibm.itim.sdo;

/** A store is not set up for the operation asked of it (no stream, no parser). */
public class ConfigurationException extends SDOException {
    private static final long serialVersionUID = 1L;

    public ConfigurationException(String message) {
        super(message, null);
    }

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}

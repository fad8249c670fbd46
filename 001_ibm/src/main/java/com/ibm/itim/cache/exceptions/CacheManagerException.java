package com.ibm.itim.cache.exceptions;

/** A cache could not give a value: loading it failed. */
public class CacheManagerException extends Exception {
    private static final long serialVersionUID = 1L;

    public CacheManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}

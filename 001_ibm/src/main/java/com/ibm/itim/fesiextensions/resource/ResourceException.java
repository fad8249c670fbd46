package com.ibm.itim.fesiextensions.resource;

/**
 * A failure of a resource that scripts share.
 */
public class ResourceException extends Exception {
    private static final long serialVersionUID = 1L;

    public ResourceException(String message) {
        super(message);
    }
}

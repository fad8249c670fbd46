// Stands in for the application server's security class of this name: an error of a user registry.
package com.ibm.websphere.security;

public class EntryNotFoundException extends WSSecurityException {
    public EntryNotFoundException(String message) {
        super(message);
    }

    public EntryNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}

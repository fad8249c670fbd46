// Stands in for the application server's security class of this name: an error of a user registry.
package com.ibm.websphere.security;

public class NotImplementedException extends WSSecurityException {
    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(String message, Throwable cause) {
        super(message, cause);
    }
}

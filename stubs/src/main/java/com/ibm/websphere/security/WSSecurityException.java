// Stands in for the application server's security exception.
package com.ibm.websphere.security;

public class WSSecurityException extends Exception {
    public WSSecurityException(String message) {
        super(message);
    }

    public WSSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stands in for the application server's security class of this name: an error of a user registry.
package com.ibm.websphere.security;

public class PasswordCheckFailedException extends WSSecurityException {
    public PasswordCheckFailedException(String message) {
        super(message);
    }

    public PasswordCheckFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}

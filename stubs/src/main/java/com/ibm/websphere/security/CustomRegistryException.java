// Stands in for the application server's security class of this name: an error of a user registry.
package com.ibm.websphere.security;

public class CustomRegistryException extends WSSecurityException {
    public CustomRegistryException(String message) {
        super(message);
    }

    public CustomRegistryException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stands in for the application server's security class of this name: an error of a user registry.
package com.ibm.websphere.security;

public class CertificateMapFailedException extends WSSecurityException {
    public CertificateMapFailedException(String message) {
        super(message);
    }

    public CertificateMapFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}

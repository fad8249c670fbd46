// Stands in for the application server's security class of this name: an error of a user registry.
package com.ibm.websphere.security;

public class CertificateMapNotSupportedException extends WSSecurityException {
    public CertificateMapNotSupportedException(String message) {
        super(message);
    }

    public CertificateMapNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for the collaboration platform's exceptions (com.ibm.workplace.security.ac.exception).
package com.ibm.workplace.security.ac.exception;

public class AccessControlDataException extends Exception {
    public AccessControlDataException(Throwable cause) {
        super(cause);
    }
}

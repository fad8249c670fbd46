// Stand-in for the collaboration platform's exceptions (com.ibm.workplace.security.auth.exception).
package com.ibm.workplace.security.auth.exception;

public class AuthenticationException extends Exception {
    public AuthenticationException(Throwable cause) {
        super(cause);
    }
}

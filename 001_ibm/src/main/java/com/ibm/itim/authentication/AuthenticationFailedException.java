package com.ibm.itim.authentication;

/** The credentials given do not sign the user on (unknown user, wrong password, inactive account). */
public class AuthenticationFailedException extends AuthenticationException {
    private static final long serialVersionUID = 1L;

    public AuthenticationFailedException(String messageId) {
        super(messageId);
    }
}

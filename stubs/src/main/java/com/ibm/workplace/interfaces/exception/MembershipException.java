// Stand-in for the collaboration platform's exceptions (com.ibm.workplace.interfaces.exception).
package com.ibm.workplace.interfaces.exception;

public class MembershipException extends Exception {
    public MembershipException(Throwable cause) {
        super(cause);
    }
}

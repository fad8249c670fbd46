// Stand-in for the collaboration platform's exceptions (com.ibm.workplace.interfaces.exception).
package com.ibm.workplace.interfaces.exception;

public class LifecycleException extends Exception {
    public LifecycleException(Throwable cause) {
        super(cause);
    }
}

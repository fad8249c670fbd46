// Stand-in for the collaboration platform's exceptions (com.ibm.workplace.interfaces.exception).
package com.ibm.workplace.interfaces.exception;

public class TemplatableException extends Exception {
    public TemplatableException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the collaboration platform's exceptions (com.ibm.workplace.interfaces.exception).
package com.ibm.workplace.interfaces.exception;

public class SensorException extends Exception {
    public SensorException(Throwable cause) {
        super(cause);
    }
}

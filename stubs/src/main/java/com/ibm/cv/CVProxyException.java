// Stands in for the key manager client's exception (com.ibm.cv.CVProxyException): a request the key manager refused.
package com.ibm.cv;

public class CVProxyException extends Exception {

    private static final long serialVersionUID = 1L;

    public CVProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}

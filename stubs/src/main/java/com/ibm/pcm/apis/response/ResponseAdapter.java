// Stand-in for the content repository API (com.ibm.pcm.apis.response): the outcome a command fills
// in; return code 0 is success.
package com.ibm.pcm.apis.response;

public class ResponseAdapter implements Response {
    private int returnCode;
    private String errorMessage = "";
    private String[] invalidParameter;
    private Exception exception;

    public void setReturnCode(int code) {
        returnCode = code;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public boolean didErrorOccur() {
        return returnCode != 0;
    }

    /** Command side: records a failure. */
    public void setError(int code, String message, String[] invalid, Exception e) {
        returnCode = code;
        errorMessage = message == null ? "" : message;
        invalidParameter = invalid;
        exception = e;
    }

    public boolean isErrorMessage() {
        return errorMessage.length() > 0;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isInvalidParameter() {
        return invalidParameter != null;
    }

    public String[] getInvalidParameter() {
        return invalidParameter;
    }

    public boolean isException() {
        return exception != null;
    }

    public Exception getException() {
        return exception;
    }
}

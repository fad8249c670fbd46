// Stands in for the KMIP library's exception (com.ibm.tklm.kmip.KMIPException): a KMIP result that is a failure, with its message.
package com.ibm.tklm.kmip;

public class KMIPException extends Exception {

    private static final long serialVersionUID = 1L;

    public KMIPException(String resultMessage) {
        super(resultMessage);
    }

    public String getResultMessage() {
        return getMessage();
    }
}

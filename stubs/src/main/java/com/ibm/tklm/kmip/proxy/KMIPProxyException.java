// Stands in for the KMIP client's exception (com.ibm.tklm.kmip.proxy.KMIPProxyException): carries the KMIP failure the server answered.
package com.ibm.tklm.kmip.proxy;

import com.ibm.tklm.kmip.KMIPException;

public class KMIPProxyException extends Exception {

    private static final long serialVersionUID = 1L;

    private final KMIPException kmipException;

    public KMIPProxyException(KMIPException kmipException) {
        super(kmipException.getMessage(), kmipException);
        this.kmipException = kmipException;
    }

    public KMIPException getKMIPException() {
        return kmipException;
    }
}

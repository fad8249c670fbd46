package com.ibm.itim.remoteservices.provider.itdiprovider;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;

/**
 * A Directory Integrator provider failure: the message and the reason the request's status gives.
 */
public class ItdiProviderException extends RemoteServicesException {

    private static final long serialVersionUID = 1L;

    private final RequestStatus.Reason reason;

    public ItdiProviderException(String messageId, RequestStatus.Reason reason) {
        super(messageId);
        this.reason = reason;
    }
}

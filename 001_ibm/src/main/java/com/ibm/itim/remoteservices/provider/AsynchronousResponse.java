package com.ibm.itim.remoteservices.provider;

import java.io.Serializable;

/**
 * The late answer of a provider to a request it accepted earlier: the id of that request and its
 * final status.
 */
public class AsynchronousResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String requestId;

    private final RequestStatus resultStatus;

    public AsynchronousResponse(String requestId, RequestStatus resultStatus) {
        this.requestId = requestId;
        this.resultStatus = resultStatus;
    }

    public String getRequestId() {
        return requestId;
    }

    public RequestStatus getResultStatus() {
        return resultStatus;
    }
}

package com.ibm.itim.remoteservices.ejb.mediation;

import java.io.Serializable;

import com.ibm.itim.concurrency.ITIMEvent;
import com.ibm.itim.remoteservices.provider.RequestStatus;

/**
 * Where the result of a remote request goes back to when it completes (a workflow activity, a
 * task); it travels with the request, so it is serializable.
 */
public interface ConnectionPoint extends Serializable {

    /** Hands the status of the finished request back to whoever waits for it. */
    void complete(RequestStatus requestStatus);

    /** The event that caused the request. */
    ITIMEvent getEventSource();

    /** How a compliance alert is handled for the request. */
    int getCompliaceAlertOption();
}

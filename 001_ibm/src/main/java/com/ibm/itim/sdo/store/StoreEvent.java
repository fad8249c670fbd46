package com.ibm.itim.sdo.store;

import com.ibm.itim.sdo.SDOException;

/**
 * What a store tells its listeners; the exception is the one thrown when a listener aborts with it.
 */
public class StoreEvent {

    private int eventType;

    private SDOException exception;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public SDOException getException() {
        return exception != null ? exception : new SDOException("store operation aborted", null);
    }
}

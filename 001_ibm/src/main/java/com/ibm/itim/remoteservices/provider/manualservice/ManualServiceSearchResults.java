package com.ibm.itim.remoteservices.provider.manualservice;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;

import java.util.Iterator;

public class ManualServiceSearchResults implements SearchResults {

    private Iterator itr;
    private RequestStatus status;

    ManualServiceSearchResults(RequestStatus status, Iterator itr) {
        this.status = status;
        this.itr = itr;
    }

    public RequestStatus getRequestStatus() {
        return status;
    }

    public boolean hasNext() throws RemoteServicesException {
        // If the status did not succeed, or the iterator is null, the results read as empty even
        // when items remain.
        return ((status.succeeded()) && (null != itr) && itr.hasNext());
    }

    /**
     * No status or null check is made here, so call this only after hasNext() returned true.
     */
    public SearchResult next() throws RemoteServicesException {
        Object sr = itr.next();
        // if the iterator contains an exception throw it
        if (sr instanceof RemoteServicesException) {
            throw (RemoteServicesException) sr;
        }
        return (SearchResult) sr;
    }

    public void close() {
    }

}

package com.ibm.itim.remoteservices.provider.feedx;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;

/**
 * Failed directory search results.
 * It represents the results of a search operation that failed for some reason,
 * and subsequent calls to @method hasNext() and @method next() return no results. 
 * Failure status is available via @method getRequestStatus().
 * This class is instantiated when directory search is not possible to be performed
 * due to an error condition.
 */
public class FailedSearchResults implements SearchResults 
{
    /**
     * Stays as passed in; the constructor accepts null and getRequestStatus() returns it
     * unchanged.
     */
    private RequestStatus status;

    public FailedSearchResults(RequestStatus status)
    {
        this.status = status;
    }
    

    public RequestStatus getRequestStatus() {
        return this.status;
    }

    /**
     * Always false, so callers iterating with hasNext() see an empty result set and then read the
     * failure from getRequestStatus().
     */
    public boolean hasNext() throws RemoteServicesException {
        return false;
    }

    /**
     * Returns null rather than throwing, for callers that call next() without checking hasNext().
     */
    public SearchResult next() throws RemoteServicesException {
        return null;
    }

    public void close() throws RemoteServicesException {
        // nothing to do
    }

}

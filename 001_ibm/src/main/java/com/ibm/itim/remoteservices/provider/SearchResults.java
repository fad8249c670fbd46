package com.ibm.itim.remoteservices.provider;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;

/**
 * The entries a search of a managed service returns, read one after the other, and the status of
 * the search.
 */
public interface SearchResults {

    RequestStatus getRequestStatus();

    boolean hasNext() throws RemoteServicesException;

    SearchResult next() throws RemoteServicesException;

    void close() throws RemoteServicesException;
}

package com.ibm.itim.remoteservices.provider;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;

/**
 * The requests the program sends to a managed service: account changes, searches (reconciliation)
 * and tests of the connection. Each request carries the request ID under which an asynchronous
 * answer comes back.
 */
public interface ServiceProvider {

    RequestStatus add(String entityClass, AttributeValues attributes, String requestID);

    RequestStatus modify(String entityDN, AttributeChanges attributeChanges, String requestID);

    RequestStatus delete(String entityDN, String requestID);

    RequestStatus suspend(String entityDN, String requestID);

    RequestStatus restore(String entityDN, byte[] newPassword, String requestID);

    RequestStatus changePassword(String entityDN, byte[] newPassword, String requestID);

    SearchResults search(SearchCriteria searchCriteria, String requestID);

    boolean test() throws RemoteServicesException;

    boolean verifyPassword(String entityDN, byte[] password) throws RemoteServicesException;

    ServiceProviderInformation getServiceProviderInfo();
}

package com.ibm.itim.auditing.ejb;

import com.ibm.itim.apps.ejb.request.AccessRequestAuditData;
import com.ibm.itim.apps.ejb.request.ActivityAuditDataFilterSelections;
import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.apps.ejb.request.RequestAuditDataActivity;
import com.ibm.itim.apps.ejb.request.RequestAuditDataFilterSelections;
import com.ibm.itim.apps.ejb.request.RequestAuditDataUpdate;
import com.ibm.itim.apps.ejb.search.SearchRequest;
import com.ibm.itim.auditing.AuditProvider;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.auditing.eventmodel.EventInfo;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.ldap.filter.ISearchFilterExpression;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * AuditManager is the remote interface used by remote callers to invoke methods
 * related to auditing.
 */
public interface AuditManager extends EJBObject {
    /**
     * Logs the incoming event.
     * 
     * @param auditProvider
     *                the audit provider
     * @param eventInfo
     *                The EventInfo object populated from a list of the different
     *                interfaces supported by the EventInfo class.
     * @throws AuditingException
     *                 For missing or incorrect values within the EventInfo
     *                 object or incorrect transactions. See the details of the
     *                 AuditingException.
     * @throws RemoteException
     */
    void auditEvent(AuditProvider auditProvider, EventInfo eventInfo) throws AuditingException, RemoteException;

    /**
     * Retrieves the RequestAuditDataActivity object for the specified manual
     * activity for the given user.
     * 
     * @param auditProvider
     *                the audit provider
     * @param userDN
     *                This is the caller of the API.
     * @param activityID
     *                Identifies an instance of an activity.
     * @param maxParticipants
     *                the maximum number of participants.
     * @return The RequestAuditDataActivity object for the requested activity.
     * @throws AuditingException
     * @throws RemoteException
     */
    RequestAuditDataActivity getManualActivity(AuditProvider auditProvider, DistinguishedName userDN, long activityID, int maxParticipants)
            throws AuditingException, RemoteException;

    /**
     * Retrieves the RequestAuditDataActivity List for the specified manual
     * activity for the given user.
     * 
     * @param auditProvider
     *                the audit provider
     * @param userDN
     *                This is the caller of the API.
     * @param activityID
     *                Identifies an instance of an activity.
     * @param maxParticipants
     *                the maximum number of participants.
     * @return The RequestAuditDataActivity List for the requested activity.
     * @throws AuditingException
     * @throws RemoteException
     */
    List<RequestAuditDataActivity> getManualActivityAsList(AuditProvider auditProvider, DistinguishedName userDN, long activityID,
            int maxParticipants) throws AuditingException, RemoteException;

    /**
     * Returns an ActivityAuditDataFilterSelections object that contains lists of
     * all possible filter options available to this user and set of search
     * criteria. ActivityAuditDataFilterSelections contains the Lists for
     * recipients and service name.
     * 
     * @param auditProvider
     *                the audit provider
     * @param userDN
     *                This is the caller of the API.
     * @param searchRequest
     *                holds the eventCategory (request type) definition value,
     *                the status definition value and the search results size
     * @param searchFilterExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @return ActivityAuditFilterSelections This ActivityAuditDataFilterSelections is an ObjectIdentifier, error Message or value for the requested filters.
     * @throws AuditingException
     * @throws RemoteException
     */
    ActivityAuditDataFilterSelections getManualActivityFilterSelections(AuditProvider auditProvider, DistinguishedName userDN,
            SearchRequest searchRequest, ISearchFilterExpression searchFilterExpression) throws AuditingException, RemoteException;

    /**
     * Searches the manual activities for the provided user.
     * 
     * @param auditProvider
     *                the audit provider
     * @param userDN
     *                This is the caller of the API.
     * @param filterExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @return A List of RequestAuditDataActivity objects, one for each match to
     *         the search expression.
     * @throws AuditingException
     * @throws RemoteException
     */
    List<RequestAuditDataActivity> searchManualActivities(AuditProvider auditProvider, DistinguishedName userDN, SearchRequest searchRequest,
            ISearchFilterExpression filterExpression, int maxParticipants) throws AuditingException, RemoteException;

    /**
     * Retrieves the RequestAuditData object for the specified requestID.
     * 
     * @param auditProvider
     *                the audit provider
     * @param requestID
     *                long that identifies the request.
     * @param userDN
     *                This is the caller of the API.
     * @return The RequestAuditData object for the request.
     * @throws AuditingException
     * @throws RemoteException
     */
    RequestAuditData getRequestAuditData(AuditProvider auditProvider, long requestID, DistinguishedName userDN) throws AuditingException, RemoteException;

    /**
     * Retrieves the AccessRequestAuditData object for the specified requestID.
     * 
     * @param auditProvider
     *                the audit provider
     * @param requestID
     *                long that identifies the request.
     * @return The AccessRquestAuditData object for the request.
     * @throws AuditingException
     * @throws RemoteException
     */
    AccessRequestAuditData getAccessRequestAccountData(AuditProvider auditProvider, long requestID) throws AuditingException, RemoteException;

    /**
     * This method searches for requests based on the search request parameters
     * as described in the interface ISearchFilterExpression.
     * 
     * @param auditProvider
     *                the audit provider
     * @param searchRequest
     *                holds the eventCategory (request type) definition value,
     *                the status definition value and the search results size
     * @param filterExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @param loggedInUsers
     *                the list of users who are eligible to become requestor
     *                according to his/her naming policies
     * 
     * @return Request audit data objects
     * @exception AuditingException
     * @exception RemoteException
     */
    List<RequestAuditData> searchRequestAuditData(AuditProvider auditProvider, SearchRequest searchRequest,
            ISearchFilterExpression filterExpression, Map<String, DistinguishedName> loggedInUsers) throws AuditingException, RemoteException;

    /**
     * Returns a RequestAuditDataFilterSelections object that contains lists of
     * all possible filter options available to this user. A
     * RequestAuditDataFilterSelections contains Lists for requestTypes,
     * requestees, requestors wrapped inside a
     * RequestAuditDataFilterSelections object.
     * 
     * @param auditProvider
     *                the audit provider
     * @param searchRequest
     *                holds the eventCategory (request type) definition value,
     *                the status definition value and the search result size
     * @param searchFilterExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @param loggedInUsers
     *                the list of users who are eligible to become requestor
     *                according to his/her naming policies
     * @return RequestAuditDataFilterSelections a RequestAuditDataFilterSelections is an
     *         ObjectIdentifier, error Message or value for the requested
     *         filters.
     * @throws AuditingException
     * @throws RemoteException
     */
    RequestAuditDataFilterSelections getRequestAuditDataFilterSelections(AuditProvider auditProvider, SearchRequest searchRequest,
            ISearchFilterExpression searchFilterExpression, Map<String, DistinguishedName> loggedInUsers) throws AuditingException, RemoteException;

    /**
     * Updates the audit table to reflect the new RequestAuditData status.
     * 
     * @param auditProvider
     *                the audit provider
     * @param objectUpdate
     *                Hide all the details of modifying the request audit object.
     * @param requestAuditData
     *                Request audit data objects
     * @exception AuditingException
     */
    void updateRequestAuditData(AuditProvider auditProvider, RequestAuditDataUpdate objectUpdate, RequestAuditData requestAuditData)
            throws AuditingException, RemoteException;

}

package com.ibm.itim.auditing.ejb;

import com.ibm.itim.accesscatalog.ActionDetails;
import com.ibm.itim.apps.ejb.request.AccessRequestAuditData;
import com.ibm.itim.apps.ejb.request.ActivityAuditDataFilterSelections;
import com.ibm.itim.apps.ejb.request.EntityRequestAuditData;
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

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * AuditManagerLocal is the local interface used by local callers to invoke
 * methods related to auditing.
 */
public interface AuditManagerLocal extends EJBLocalObject {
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
     */
    void auditEvent(AuditProvider auditProvider, EventInfo eventInfo) throws AuditingException;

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
     */
    RequestAuditDataActivity getManualActivity(AuditProvider auditProvider, DistinguishedName userDN, long activityID, int maxParticipants)
            throws AuditingException;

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
     */
    List<RequestAuditDataActivity> getManualActivityAsList(AuditProvider auditProvider, DistinguishedName userDN, long activityID,
            int maxParticipants) throws AuditingException;

    /**
     * Returns an ActivityAuditDataFilterSelections object that contains lists of
     * all possible filter options available to this user and set of search
     * criteria. ActivityAuditDataFilterSelections contains the lists for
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
     * @return ActivityAuditFilterSelections This is an
     *         ActivityAuditDataFilterSelections object that contains lists of
     *         all possible filter criteria. ActivityAuditDataFilterSelections
     *         contains the lists for recipient and service name filters wrapped
     *         inside an ActivityAuditDataFilterSelections object.
     * @throws AuditingException
     *                 AuditingException is thrown when errors are encountered
     *                 while retrieving the desired activities.
     */
    ActivityAuditDataFilterSelections getManualActivityFilterSelections(AuditProvider auditProvider, DistinguishedName userDN,
            SearchRequest searchRequest, ISearchFilterExpression searchFilterExpression) throws AuditingException;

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
     */
    List<RequestAuditDataActivity> searchManualActivities(AuditProvider auditProvider, DistinguishedName userDN, SearchRequest searchRequest,
            ISearchFilterExpression filterExpression, int maxParticipants) throws AuditingException;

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
     */
    RequestAuditData getRequestAuditData(AuditProvider auditProvider, long requestID, DistinguishedName userDN) throws AuditingException;
    
    /**
     * Retrieves the RequestAuditData object for the specified requestID or activityID.
     * 
     * @param auditProvider
     *                the audit provider
     * @param requestID
     *                long that identifies the request.
     * @param activityID
     *                long that identifies the activity.
     * @param userDN
     *                This is the caller of the API.
     * @return The RequestAuditData object for the request or activity.
     * @throws AuditingException
     */
    RequestAuditData getRequestAuditData(AuditProvider auditProvider, long requestID, long activityID, DistinguishedName userDN) throws AuditingException;

    /**
     * Retrieves the AccessRequestAuditData object for the specified requestID.
     * 
     * @param auditProvider
     *                the audit provider
     * @param requestID
     *                long that identifies the request.
     * @return The AccessRequestAuditData object for the request.
     * @throws AuditingException
     */
    AccessRequestAuditData getAccessRequestAccountData(AuditProvider auditProvider, long requestID) throws AuditingException;

    /**
     * Retrieves the EntityRequestAuditData object for the specified requestID
     * and eventType.
     * 
     * @param auditProvider
     *                the audit provider
     * @param requestID
     *                long that identifies the request.
     * @param eventType
     *                holds the valid eventType, can not be All.
     * @return The EntityRequestAuditData object for the request.
     * @throws AuditingException
     */
    EntityRequestAuditData getEntityRequestAuditData(AuditProvider auditProvider, long requestID, RequestAuditData.Type eventType)
            throws AuditingException;

    /**
     * This method searches for requests based on the search request parameters
     * as described in the interface ISearchFilterExpression.
     * 
     * @param searchRequest
     *                holds the eventCategory (request type) definition value,
     *                the status definition value and the search results size
     * @param filterExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @return Request audit data objects
     * @exception AuditingException
     */
    List<RequestAuditData> searchRequestAuditData(AuditProvider auditProvider, SearchRequest searchRequest,
            ISearchFilterExpression filterExpression, Map<String, DistinguishedName> loggedInUsers) throws AuditingException;

    /**
     * Returns a RequestAuditDataFilterSelections object that contains lists of
     * all possible filter options available to this user. A
     * RequestAuditDataFilterSelections contains lists for requestTypes,
     * requestees, and requestors, wrapped inside a
     * RequestAuditDataFilterSelections object.
     * 
     * @param searchRequest
     *                holds the eventCategory (request type) definition value,
     *                the status definition value and the search result size
     * @param searchExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @return RequestAuditDataFilterSelections a RequestAuditDataFilterSelections contains object
     *         lists of all possible filter criteria. A
     *         RequestAuditDataFilterSelections contains lists for
     *         requestTypes, requestees, and requestors, wrapped inside a
     *         RequestAuditDataFilterSelections object.
     * @throws AuditingException
     *                 AuditingException is thrown when errors are encountered
     *                 while retrieving the desired filters.
     */
    RequestAuditDataFilterSelections getRequestAuditDataFilterSelections(AuditProvider auditProvider, SearchRequest searchRequest,
            ISearchFilterExpression searchExpression, Map<String, DistinguishedName> loggedInUsers) throws AuditingException;

    /**
     * Updates the audit table to reflect the new RequestAuditData status.
     * 
     * @param auditProvider
     *                the audit provider
     * @param updateRequest
     *                Hide all the details of modifying the request audit object.
     * @param requestAuditData
     *                Request audit data objects
     * @exception AuditingException
     */
    void updateRequestAuditData(AuditProvider auditProvider, RequestAuditDataUpdate updateRequest, RequestAuditData requestAuditData)
            throws AuditingException;

    /**
     * Update the status of password service by taking the root process ID and
     * accountDN.
     * 
     * @param auditProvider
     *                the audit provider
     * @param rootProcessID
     *                long that identifies the request.
     * @param accountDN
     *                account DN being affected by the change password request.
     * @param status
     *                status of the request.
     * @exception AuditingException
     */
    void updateRequestChangePasswordAuditData(AuditProvider auditProvider, long rootProcessID, String accountDN, String status)
            throws AuditingException, SQLException;

    /**
     * getActivityStatus
     * 
     * @param auditProvider
     * @param rootWorkflowProcessID
     * @param accountDN
     * @exception AuditingException
     */
    public String getActivityStatus(AuditProvider auditProvider, long rootWorkflowProcessID, String accountDN) throws SQLException,
            AuditingException;

    /**
     * Method to get details of a particular action.
     * 
     * @param auditProvider
     *                the audit provider
     * @param entityDn
     *                Entity to be targeted if any
     * @param actionType
     *                Type of Action to be queried for
     * @param status
     *                status of request
     * @return List of ActionDetails
     * @exception AuditingException
     */
    List<ActionDetails> getAuditEventActionDetails(AuditProvider auditProvider, DistinguishedName entityDn,
            RequestAuditData.Action actionType, RequestAuditData.Status status) throws AuditingException;

    /**
     * Gets the count of manual activities based on the dn and status
     * 
     * @param userDN
     *                user object distinguished name
     * @param status
     *                status of the request
     * @exception AuditingException
     */
    int getActivitiesCount(AuditProvider auditProvider, DistinguishedName userDN, String status, Locale locale) throws AuditingException;

}

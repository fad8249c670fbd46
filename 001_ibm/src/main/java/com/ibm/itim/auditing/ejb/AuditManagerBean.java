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
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.ldap.filter.ISearchFilterExpression;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * AuditManagerBean performs AuditManager operations.
 */
public class AuditManagerBean extends StatelessSessionBeanBase {

    /**
     * A fixed serialVersionUID keeps the serialized form stable across recompiles. Changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7158659175426726945L;

    /**
     * A single static logger serves every pooled instance of this stateless bean. All methods
     * trace at DEBUG_MIN only.
     */
    private static PDLogger trace = JLogUtil.getTraceLogger(AuditManagerBean.class);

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
    public void auditEvent(AuditProvider auditProvider, EventInfo eventInfo) throws AuditingException {
        // The remote interface adds RemoteException to this signature, but the bean declares only
        // AuditingException. The container supplies the remote failure case, so the bean never
        // throws it itself.
        try {
            auditProvider.auditEvent(eventInfo);
        } catch (AuditingException e) {
            /* mark the transaction for rollback before rethrowing */
            trace.text(Level.DEBUG_MIN, this, "auditEvent", "exception occured, marking transaction for rollback.");
            // The exception is logged at DEBUG_MIN before the rollback mark, so it shows up in the
            // trace only when that level is enabled.
            trace.exception(Level.DEBUG_MIN, this, "auditEvent", e);
            // Marking the transaction rollback-only before rethrowing keeps it from committing
            // work from a failed audit write, while the caller still gets the exception. Only
            // AuditingException is caught here. Of all the bean's methods, only this one marks
            // rollback; the others just trace and rethrow.
            ctx.setRollbackOnly();
            throw e;
        }

    }

    /**
     * Notifies the instance that a new transaction is beginning. Default
     * implementation of the method. Override when needed.
     * 
     * @throws EJBException
     */
    public void afterBegin() throws EJBException {
    }

    /**
     * Notifies the instance that the container is about to commit. If the
     * transaction is to be rolled back for any reason, marks the transaction
     * for rollback.
     * 
     * @throws EJBException
     */
    public void beforeCompletion() throws EJBException {
        // Only the trace call runs inside this block. If tracing itself throws, the transaction is
        // marked rollback-only rather than letting the exception escape the callback, as explained
        // below.
        try {
            trace.text(Level.DEBUG_MIN, this, "beforeCompletion", "inside method");

        } catch (Exception e) {
            trace.exception(Level.DEBUG_MIN, this, "beforeCompletion", e, "Caught exception, marking for rollback");
            /*
             * Exception generated in beforecompletion callback will not get propagated
             * to the client anyways so, we mark the Transaction for Rollback to ensure
             * that the transaction is not committed.
             */
            ctx.setRollbackOnly();

        }
    }

    /**
     * Notifies the instance that the transaction completed. Argument is true if
     * the transaction is committed, false if the transaction is rolled back.
     */
    public void afterCompletion(boolean committed) throws EJBException {
        // The committed flag is not used. This callback only traces, so committed and rolled-back
        // transactions are handled the same here.
        trace.text(Level.DEBUG_MIN, this, "afterCompletion", "inside method");
    }

    /**
     * Retrieves the RequestAuditDataActivity object for the specified manual
     * activity for the given user.
     * 
     * @param auditProvider
     *                the audit provider
     * @param userDN
     *                This is the caller of the API.
     * @param activityID
     *                long that identifies the activity.
     * @return The RequestAuditDataActivity object for the requested activity.
     * @throws AuditingException
     */
    public RequestAuditDataActivity getManualActivity(AuditProvider auditProvider, DistinguishedName userDN, long activityID, int maxParticipants)
            throws AuditingException {
        // The provider's result is returned unchanged. This bean adds no null check, so a null
        // from the provider reaches the caller as null.
        RequestAuditDataActivity activity = null;
        try {
            activity = auditProvider.getManualActivity(userDN, activityID, maxParticipants);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "getManualActivity", e);
            throw e;
        }
        return activity;
    }

    /**
     * Retrieves the RequestAuditDataActivity list for the specified manual
     * activity for the given user.
     * 
     * @param auditProvider
     *                the audit provider
     * @param userDN
     *                This is the caller of the API.
     * @param activityID
     *                long that identifies the activity.
     * @return The RequestAuditDataActivity list for the requested activity.
     * @throws AuditingException
     */
    public List<RequestAuditDataActivity> getManualActivityAsList(AuditProvider auditProvider, DistinguishedName userDN, long activityID,
            int maxParticipants) throws AuditingException {
        List<RequestAuditDataActivity> activity = null;
        try {
            // As with the single-activity lookup, maxParticipants is handed to the provider
            // unchanged. No range check is made here.
            activity = auditProvider.getManualActivityAsList(userDN, activityID, maxParticipants);
        } catch (AuditingException e) {
            // Trace entries from this method carry the label getManualActivity, the same as the
            // single-object lookup, so both methods' failures appear under one name in the trace.
            trace.exception(Level.DEBUG_MIN, this, "getManualActivity", e);
            throw e;
        }
        return activity;
    }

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
     * @return ActivityAuditFilterSelections This is an ObjectIdentifier, error
     *         Message or value for the requested filters.
     * @throws AuditingException
     */
    public ActivityAuditDataFilterSelections getManualActivityFilterSelections(AuditProvider auditProvider, DistinguishedName userDN,
            SearchRequest searchRequest, ISearchFilterExpression searchFilterExpression) throws AuditingException {
        ActivityAuditDataFilterSelections activitySelections = null;
        try {
            // userDN, the search request and the filter expression go to the provider as given.
            // Any check that the caller may see the results happens there, not in this bean.
            activitySelections = auditProvider.getManualActivityFilterSelections(userDN, searchRequest, searchFilterExpression);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "getManualActivityFilterSelections", e);
            throw e;
        }
        return activitySelections;
    }

    /**
     * Searches the manual activities for the provided user.
     * 
     * @param auditProvider
     *                the audit provider
     * @param userDN
     *                This is the caller of the API.
     * @param searchFilterExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @return A List of RequestAuditDataActivity objects, one for each match to
     *         the search expression.
     * @throws AuditingException
     */
    public List<RequestAuditDataActivity> searchManualActivities(AuditProvider auditProvider, DistinguishedName userDN,
            SearchRequest searchRequest, ISearchFilterExpression searchFilterExpression, int maxParticipants) throws AuditingException {
        List<RequestAuditDataActivity> activities = null;
        try {
            // maxParticipants and the filter expression pass through untouched. The list is
            // returned exactly as the provider built it.
            activities = auditProvider.searchManualActivities(userDN, searchRequest, searchFilterExpression, maxParticipants);
        } catch (AuditingException e) {
            // Trace entries for this search are labelled getManualActivities, so look for that
            // label, not the method name, when reading the trace.
            trace.exception(Level.DEBUG_MIN, this, "getManualActivities", e);
            throw e;
        }
        return activities;
    }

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
    public RequestAuditData getRequestAuditData(AuditProvider auditProvider, long requestID, DistinguishedName userDN) throws AuditingException {
        // Delegates with an activity ID of 0, so getRequestAuditData(p, 42, dn) and
        // getRequestAuditData(p, 42, 0, dn) make the same provider call. Keep this value in step
        // with the four-argument overload if its meaning changes.
        return getRequestAuditData(auditProvider, requestID, 0, userDN);
    }

    /**
     * Retrieves the RequestAuditData object for the specified request id and activity id.
     * 
     * @param auditProvider
     *                the audit provider
     * @param requestID
     *                long that identifies the request.
     * @param activityID
     *                long that identifies the activity.
     * @param userDN
     *                This is the caller of the API.
     * @return The RequestAuditData object for the request.
     * @throws AuditingException
     */
    public RequestAuditData getRequestAuditData(AuditProvider auditProvider, long requestID, long activityID, DistinguishedName userDN)
            throws AuditingException {
        // This four-argument overload is declared on the local interface only, so remote callers
        // always reach it through the three-argument form with activity ID 0.
        RequestAuditData requestAuditData = null;
        try {
            requestAuditData = auditProvider.getRequestAuditData(requestID, activityID, userDN);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "getRequestAuditData", e);
            throw e;
        }
        return requestAuditData;
    }

    /**
     * Retrieves the EntityRequestAuditData object for the specified requestID and eventType.
     * 
     * @param auditProvider
     *                the audit provider
     * @param requestID
     *                long that identifies the request.
     * @param eventType
     *                holds the valid eventType not able to get results on All.
     * @return The EntityRequestAuditData object for the request.
     * @throws AuditingException
     */
    public EntityRequestAuditData getEntityRequestAuditData(AuditProvider auditProvider, long requestID, RequestAuditData.Type eventType)
            throws AuditingException {
        // Declared on the local interface but not the remote one. The same holds for the
        // change-password update, getActivityStatus, getAuditEventActionDetails and
        // getActivitiesCount, so changing their signatures affects local callers only.
        EntityRequestAuditData requestAuditData = null;
        try {
            requestAuditData = auditProvider.getEntityRequestAuditData(requestID, eventType);
        } catch (AuditingException e) {
            // Trace entries for this lookup are labelled getEntityRequestData.
            trace.exception(Level.DEBUG_MIN, this, "getEntityRequestData", e);
            throw e;
        }
        return requestAuditData;
    }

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
    public AccessRequestAuditData getAccessRequestAccountData(AuditProvider auditProvider, long requestID) throws AuditingException {
        AccessRequestAuditData requestAuditData = null;
        try {
            // Unlike getRequestAuditData, this lookup takes no caller DN, so the provider receives
            // only the request ID.
            requestAuditData = auditProvider.getAccessRequestAccountData(requestID);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "getAccessRequestAccountData", e);
            throw e;
        }
        return requestAuditData;
    }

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
     * @return Request audit data objects
     * @exception AuditingException
     */
    public List<RequestAuditData> searchRequestAuditData(AuditProvider auditProvider, SearchRequest searchRequest,
            ISearchFilterExpression filterExpression, Map<String, DistinguishedName> loggedInUsers) throws AuditingException {
        List<RequestAuditData> requestAuditData = new ArrayList<RequestAuditData>(0);
        try {
            // The loggedInUsers map is passed to the provider as given. This bean does not read or
            // change it.
            requestAuditData = auditProvider.searchRequestAuditData(searchRequest, filterExpression, loggedInUsers);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "searchRequestAuditData", e);
            throw e;
        }
        return requestAuditData;
    }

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
     * @param filterExpression
     *                holds the desired ISearchFilterExpression search
     *                expression.
     * @return RequestAuditDataFilterSelections a RequestAuditDataFilterSelections is an
     *         ObjectIdentifier, error Message or value for the requested
     *         filters.
     * @throws AuditingException
     */
    public RequestAuditDataFilterSelections getRequestAuditDataFilterSelections(AuditProvider auditProvider, SearchRequest searchRequest,
            ISearchFilterExpression filterExpression, Map<String, DistinguishedName> loggedInUsers) throws AuditingException {
        RequestAuditDataFilterSelections filterSelections = new RequestAuditDataFilterSelections();
        try {
            // The provider's selections object is what the caller receives. This bean neither
            // merges into nor adjusts it.
            filterSelections = auditProvider.getRequestAuditDataFilterSelections(searchRequest, filterExpression, loggedInUsers);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "getRequestAuditDataFilterSelections", e);
            throw e;
        }
        return filterSelections;
    }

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
    public void updateRequestAuditData(AuditProvider auditProvider, RequestAuditDataUpdate objectUpdate, RequestAuditData requestAuditData)
            throws AuditingException {
        // A failed update is traced and rethrown but does not mark the transaction rollback-only,
        // so whether the enclosing transaction commits is left to the caller.
        try {
            auditProvider.updateRequestAuditData(objectUpdate, requestAuditData);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "updateRequestAuditData", e);
            throw e;
        }
    }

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
    public void updateRequestChangePasswordAuditData(AuditProvider auditProvider, long rootProcessID, String accountDN, String status)
            throws AuditingException, SQLException {
        try {

            // Only AuditingException is caught and traced. An SQLException from the provider goes
            // straight to the caller with no trace entry from this bean.
            auditProvider.updateChangePasswordStatus(rootProcessID, accountDN, status);
        } catch (AuditingException e) {
            // The trace label here is updateRequestAuditData, shared with the general update
            // method, so failures from both show under one name.
            trace.exception(Level.DEBUG_MIN, this, "updateRequestAuditData", e);
            throw e;
        }
    }

    /**
     * getActivityStatus
     * 
     * @param auditProvider
     *                the audit provider
     * @param rootWorkflowProcessID
     *                long that identifies the request.
     * @param accountDN
     *                account DN being affected by the request.
     * @exception AuditingException
     */
    public String getActivityStatus(AuditProvider auditProvider, long rootWorkflowProcessID, String accountDN) throws SQLException,
            AuditingException {
        String status = null;
        try {
            // As with the change-password update, an SQLException passes through untraced. The
            // returned status is whatever the provider gives back, including null.
            status = auditProvider.getActivityStatus(rootWorkflowProcessID, accountDN);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "getActivityStatus", e);
            throw e;
        }
        return status;
    }

    /**
     * Method to get details of a particular action.
     * 
     * @param auditProvider
     *                the audit provider
     * @param entity
     *                Entity to be targeted if any
     * @param actionType
     *                Type of Action to be queried for
     * @param status
     *                status of request
     * @return List of ActionDetails
     * @exception AuditingException
     */
    public List<ActionDetails> getAuditEventActionDetails(AuditProvider auditProvider, DistinguishedName entity,
            RequestAuditData.Action actionType, RequestAuditData.Status status) throws AuditingException {

        try {
            // The return sits inside the try so that an AuditingException is traced before it
            // propagates. The list itself is returned as the provider built it.
            return auditProvider.getAuditEventActionDetails(entity, actionType, status);
        } catch (AuditingException e) {
            trace.exception(Level.DEBUG_MIN, this, "getAuditEventActionDetails", e);
            throw e;
        }
    }

    /**
     * Get activity count
     * 
     * @param dn
     *                user object distinguished name
     * @param status
     *                status of the request
     * @return count
     * @exception AuditingException
     */
    public int getActivitiesCount(AuditProvider auditProvider, DistinguishedName dn, String status, Locale locale) throws AuditingException {
        int count = 0;
        try {
            // The count is returned directly from the provider, including 0 when the provider
            // finds no matching activities.
            count = auditProvider.getActivitiesCount(dn, status, locale);
            return count;
        } catch (AuditingException e) {
            // The trace label is getAuditEventActionDetails, shared with the action-details
            // lookup, so activity-count failures appear under that name.
            trace.exception(Level.DEBUG_MIN, this, "getAuditEventActionDetails", e);
            throw e;
        }

    }

}

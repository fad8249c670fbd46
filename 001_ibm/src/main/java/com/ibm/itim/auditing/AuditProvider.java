/*
 * Declares the contract an auditing provider implements: one write path that records an EventInfo,
 * plus read, search and update operations over request and activity audit data. These operations
 * are keyed by request ids, SearchRequest objects with LDAP filter expressions, and auditing DNs.
 * Every method declares AuditingException, and the two activity-status methods also declare
 * SQLException, so callers must handle storage errors from them directly.
 */
package com.ibm.itim.auditing;

import com.ibm.itim.accesscatalog.ActionDetails;
import com.ibm.itim.apps.ejb.request.AccessRequestAuditData;
import com.ibm.itim.apps.ejb.request.ActivityAuditDataFilterSelections;
import com.ibm.itim.apps.ejb.request.EntityRequestAuditData;
import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.apps.ejb.request.RequestAuditDataActivity;
import com.ibm.itim.apps.ejb.request.RequestAuditDataFilterSelections;
import com.ibm.itim.apps.ejb.request.RequestAuditDataUpdate;
import com.ibm.itim.apps.ejb.search.SearchRequest;
import com.ibm.itim.auditing.eventmodel.EventInfo;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.ldap.filter.ISearchFilterExpression;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This interface will be implemented by the auditing providers to allow the ITIM
 * workflow to log auditing information.
 *
 */
public interface AuditProvider{
    
    /**
     * Loggers which use the Audit Provider to record events need to implement this
     * @param eventInfo the event
     * @throws AuditingException
     */
    public void auditEvent(EventInfo eventInfo) throws AuditingException;
    
    /**
     * Looks up one activity by request id and activity id; the activity id is an int here, while
     * getRequestAuditData takes a long one.
     */
    public RequestAuditDataActivity getManualActivity(DistinguishedName dnForAudit, long requestID, int activityID) throws AuditingException;

    /**
     * Uses the same request key as getManualActivity but narrows by an int manualActivityType
     * instead of one activity id, so it can return several activities.
     */
    public List<RequestAuditDataActivity> getManualActivityAsList(DistinguishedName dnForAudit, long requestID, int manualActivityType) throws AuditingException;

    /**
     * Takes the same SearchRequest and filter expression as searchManualActivities, but returns
     * the filter selections rather than the matching activities.
     */
    public ActivityAuditDataFilterSelections getManualActivityFilterSelections(DistinguishedName dnForAuditing,
        SearchRequest searchRequestObj, ISearchFilterExpression filterExpObj) throws AuditingException;

    /**
     * maxNumResults bounds the size of the returned list for a given search and filter.
     */
    public List<RequestAuditDataActivity> searchManualActivities(DistinguishedName dnForAuditing, SearchRequest searchRequestObj, ISearchFilterExpression filterExpObj,
        int maxNumResults) throws AuditingException;

    /**
     * Unlike the manual-activity methods, both the request id and the activity id are long here.
     */
    public RequestAuditData getRequestAuditData(long requestId, long activityId, DistinguishedName dnForAuditing) throws AuditingException;
    
    /**
     * Keyed only by request id, with no auditing DN, unlike the search methods.
     */
    public AccessRequestAuditData getAccessRequestAccountData(long requestId) throws AuditingException;
    
    /**
     * The RequestAuditData.Type argument selects which kind of entity request is read for the
     * given id.
     */
    public EntityRequestAuditData getEntityRequestAuditData(long requestId, RequestAuditData.Type requestType) throws AuditingException;
    
    /**
     * Pairs with getRequestAuditDataFilterSelections: both take a search request, a filter
     * expression and the abFilterExps map from String keys to DNs.
     */
    public List<RequestAuditData> searchRequestAuditData(SearchRequest searchRequest, ISearchFilterExpression ob, Map<String, DistinguishedName> abFilterExps) throws AuditingException;

    public RequestAuditDataFilterSelections getRequestAuditDataFilterSelections(SearchRequest sr, ISearchFilterExpression filterExp,
            Map<String, DistinguishedName> abFilterExps) throws AuditingException;

    /**
     * Receives both the update and its parent RequestAuditData, so the caller must already hold
     * the parent record.
     */
    public void updateRequestAuditData(RequestAuditDataUpdate data, RequestAuditData parentData) throws AuditingException;

    /**
     * Identifies the target by request id plus activity name, the same key getActivityStatus
     * takes, and passes the status as a plain String.
     */
    public void updateChangePasswordStatus(long requestId, String activityName, String status) throws AuditingException, SQLException;
    
    /**
     * Uses the same request id and activity name key as updateChangePasswordStatus.
     */
    public String getActivityStatus(long requestId, String activityName)throws SQLException, AuditingException;

    /**
     * get what actions can be search in account / activity event.
     * @param type requestType (one of {@link RequestAuditData.Action})
     * @throws AuditingException
     */
    public List<ActionDetails> getAuditEventActionDetails(DistinguishedName auditingDN, RequestAuditData.Action type, RequestAuditData.Status status) throws AuditingException;
    
    /**
     * Takes the search filter as a String, unlike the ISearchFilterExpression objects used
     * elsewhere, and returns only a count.
     */
    public int getActivitiesCount(DistinguishedName PersonObj, String searchFilter, Locale locale) throws AuditingException;

}

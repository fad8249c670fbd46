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
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.ldap.filter.ISearchFilterExpression;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The default AuditProvider (AuditLog falls back to it): records each event as a row of the
 * AUDIT_EVENT table.
 */
public class ITIMDBAuditProvider implements AuditProvider {

    private static final String UNSUPPORTED = "com.ibm.itim.auditing.ITIMDBAuditProvider.UNSUPPORTED";

    public void auditEvent(EventInfo e) throws AuditingException {
        String sql = "INSERT INTO " + DBConnectionManager.DBOWNER + ".AUDIT_EVENT (ITIM_EVENT_CATEGORY, ACTION,"
                + " WORKFLOW_PROCESS_ID, ENTITY_NAME, ENTITY_DN, ENTITY_TYPE, INITIATOR_NAME, INITIATOR_DN,"
                + " INITIATOR_PERSON_NAME, INITIATOR_PERSON_DN, INITIATOR_TYPE, CONTAINER_NAME, CONTAINER_DN,"
                + " TARGET_ENTITY_NAME, TARGET_ENTITY_DN, TARGET_ENTITY_TYPE, RESULT_SUMMARY, COMMENTS, TIMESTAMP)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, e.getITIMEventCategory());
                ps.setString(2, e.getAction());
                if (e.getProcessId() == null) {
                    ps.setNull(3, Types.BIGINT);
                } else {
                    ps.setLong(3, e.getProcessId());
                }
                ps.setString(4, e.getEntityName());
                ps.setString(5, e.getEntityDN());
                ps.setString(6, e.getEntityType());
                ps.setString(7, e.getInitiatorName());
                ps.setString(8, e.getInitiatorDN());
                ps.setString(9, e.getInitiatorPersonName());
                ps.setString(10, e.getInitiatorPersonDN());
                ps.setString(11, String.valueOf(e.getInitiatorType()));
                ps.setString(12, e.getContainerName());
                ps.setString(13, e.getContainerDN());
                ps.setString(14, e.getTargetEntityName());
                ps.setString(15, e.getTargetEntityDN());
                ps.setString(16, e.getTargetEntityType());
                ps.setString(17, e.getResultSummary());
                ps.setString(18, e.getComments());
                ps.setTimestamp(19, new Timestamp(System.currentTimeMillis()));
                ps.executeUpdate();
            }
        } catch (Exception ex) {
            throw AuditingException.wrapAuditingException(ex);
        } finally {
            DBConnectionManager.safeClose(con);
        }
    }

    // The request and activity audit data these read are kept in no table of this program yet.
    private static AuditingException unsupported(String method) {
        return new AuditingException(UNSUPPORTED, new Object[] { method }, null);
    }

    public RequestAuditDataActivity getManualActivity(DistinguishedName dnForAudit, long requestID, int activityID) throws AuditingException {
        throw unsupported("getManualActivity");
    }

    public List<RequestAuditDataActivity> getManualActivityAsList(DistinguishedName dnForAudit, long requestID, int manualActivityType) throws AuditingException {
        throw unsupported("getManualActivityAsList");
    }

    public ActivityAuditDataFilterSelections getManualActivityFilterSelections(DistinguishedName dnForAuditing,
            SearchRequest searchRequestObj, ISearchFilterExpression filterExpObj) throws AuditingException {
        throw unsupported("getManualActivityFilterSelections");
    }

    public List<RequestAuditDataActivity> searchManualActivities(DistinguishedName dnForAuditing, SearchRequest searchRequestObj,
            ISearchFilterExpression filterExpObj, int maxNumResults) throws AuditingException {
        throw unsupported("searchManualActivities");
    }

    public RequestAuditData getRequestAuditData(long requestId, long activityId, DistinguishedName dnForAuditing) throws AuditingException {
        throw unsupported("getRequestAuditData");
    }

    public AccessRequestAuditData getAccessRequestAccountData(long requestId) throws AuditingException {
        throw unsupported("getAccessRequestAccountData");
    }

    public EntityRequestAuditData getEntityRequestAuditData(long requestId, RequestAuditData.Type requestType) throws AuditingException {
        throw unsupported("getEntityRequestAuditData");
    }

    public List<RequestAuditData> searchRequestAuditData(SearchRequest searchRequest, ISearchFilterExpression ob,
            Map<String, DistinguishedName> abFilterExps) throws AuditingException {
        throw unsupported("searchRequestAuditData");
    }

    public RequestAuditDataFilterSelections getRequestAuditDataFilterSelections(SearchRequest sr, ISearchFilterExpression filterExp,
            Map<String, DistinguishedName> abFilterExps) throws AuditingException {
        throw unsupported("getRequestAuditDataFilterSelections");
    }

    public void updateRequestAuditData(RequestAuditDataUpdate data, RequestAuditData parentData) throws AuditingException {
        throw unsupported("updateRequestAuditData");
    }

    public void updateChangePasswordStatus(long requestId, String activityName, String status) throws AuditingException, SQLException {
        throw unsupported("updateChangePasswordStatus");
    }

    public String getActivityStatus(long requestId, String activityName) throws SQLException, AuditingException {
        throw unsupported("getActivityStatus");
    }

    public List<ActionDetails> getAuditEventActionDetails(DistinguishedName auditingDN, RequestAuditData.Action type,
            RequestAuditData.Status status) throws AuditingException {
        throw unsupported("getAuditEventActionDetails");
    }

    public int getActivitiesCount(DistinguishedName PersonObj, String searchFilter, Locale locale) throws AuditingException {
        throw unsupported("getActivitiesCount");
    }
}

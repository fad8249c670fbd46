/*
 * Writes one AUDIT_EVENT row per audited event, and answers a few request and activity queries
 * from three tables. Each public method takes its own connection from DBConnectionManager and
 * releases it before returning. getRequestAuditData combines the events of a workflow process with
 * the serialized RequestAuditData snapshot that updateRequestAuditData keeps per request. Activity
 * statuses are one row per request and activity name. The private helper write replaces such rows
 * by deleting them and then inserting. Methods with no table behind them throw the UNSUPPORTED
 * AuditingException.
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
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.ObjectSerializerFactory;
import com.ibm.ldap.filter.ISearchFilterExpression;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The default AuditProvider (AuditLog falls back to it): records each event as a row of the
 * AUDIT_EVENT table. A request's audit data is read from the events of its process, with the
 * activities, messages and outcome its updates added (REQUEST_AUDIT_DATA) and the status of its activities
 * (REQUEST_AUDIT_ACTIVITY).
 */
public class ITIMDBAuditProvider implements AuditProvider {

    /**
     * Message key of the AuditingException that unsupported builds; the method name is its only
     * parameter.
     */
    private static final String UNSUPPORTED = "com.ibm.itim.auditing.ITIMDBAuditProvider.UNSUPPORTED";

    public void auditEvent(EventInfo e) throws AuditingException {
        // The column list and the parameter indexes below must stay in the same order: adding a
        // column means adding a "?" and shifting every later index.
        String sql = "INSERT INTO " + DBConnectionManager.DBOWNER + ".AUDIT_EVENT (ITIM_EVENT_CATEGORY, ACTION,"
                + " WORKFLOW_PROCESS_ID, ENTITY_NAME, ENTITY_DN, ENTITY_TYPE, INITIATOR_NAME, INITIATOR_DN,"
                + " INITIATOR_PERSON_NAME, INITIATOR_PERSON_DN, INITIATOR_TYPE, CONTAINER_NAME, CONTAINER_DN,"
                + " TARGET_ENTITY_NAME, TARGET_ENTITY_DN, TARGET_ENTITY_TYPE, RESULT_SUMMARY, COMMENTS, TIMESTAMP)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // Declared outside the try so the finally block can hand the connection to safeClose when
        // preparing or executing the insert fails.
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, e.getITIMEventCategory());
                ps.setString(2, e.getAction());
                // The process id is a boxed value; passing a null one to setLong would throw on
                // unboxing, so a missing process is stored as SQL NULL instead.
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
                // The initiator type is stored as its string form.
                ps.setString(11, String.valueOf(e.getInitiatorType()));
                ps.setString(12, e.getContainerName());
                ps.setString(13, e.getContainerDN());
                ps.setString(14, e.getTargetEntityName());
                ps.setString(15, e.getTargetEntityDN());
                ps.setString(16, e.getTargetEntityType());
                ps.setString(17, e.getResultSummary());
                ps.setString(18, e.getComments());
                // The timestamp is the time of this insert, taken from the local clock, not a time
                // carried by the event.
                ps.setTimestamp(19, new Timestamp(System.currentTimeMillis()));
                ps.executeUpdate();
            }
        } catch (Exception ex) {
            // Every failure, including SQL and connection errors, reaches the caller wrapped as an
            // AuditingException.
            throw AuditingException.wrapAuditingException(ex);
        } finally {
            DBConnectionManager.safeClose(con);
        }
    }

    // The request and activity audit data these read are kept in no table of this program yet.
    private static AuditingException unsupported(String method) {
        return new AuditingException(UNSUPPORTED, new Object[] { method }, null);
    }

    /**
     * Like the other methods that call unsupported, this always throws, with its own name as the
     * message parameter.
     */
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

    /**
     * Builds the answer from the process's events read in ID order: the first row fixes the type,
     * action, entity and justification, and every row overwrites the status, so the last row's
     * summary wins. Then the stored snapshot, if any, adds activities and messages. Returns null
     * when the process has no events, even if a snapshot exists.
     */
    public RequestAuditData getRequestAuditData(long requestId, long activityId, DistinguishedName dnForAuditing) throws AuditingException {
        RequestAuditData data = null;
        try (Connection con = DBConnectionManager.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT ITIM_EVENT_CATEGORY, ACTION, ENTITY_NAME, ENTITY_DN,"
                        + " ENTITY_TYPE, RESULT_SUMMARY, COMMENTS FROM " + DBConnectionManager.DBOWNER
                        + ".AUDIT_EVENT WHERE WORKFLOW_PROCESS_ID = ? ORDER BY ID")) {
            ps.setLong(1, requestId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    if (data == null) {
                        // A category equal to the ACCESS_REQUEST type's string gives an
                        // AccessRequestAuditData; any other category gives a plain
                        // RequestAuditData.
                        data = RequestAuditData.Type.ACCESS_REQUEST.toString().equals(rs.getString(1))
                                ? new AccessRequestAuditData() : new RequestAuditData();
                        data.setID(requestId);
                        // Matches the ACTION column to an Action by name, ignoring case; when
                        // nothing matches, the action stays unset.
                        for (RequestAuditData.Action a : RequestAuditData.Action.values()) {
                            if (a.name().equalsIgnoreCase(rs.getString(2))) data.setAction(a);
                        }
                        // Because && binds tighter than ||, the row is an account when its
                        // category is the provisioning type, or when its entity type contains
                        // "account" in any case. For example, an entity type of "ServiceAccount"
                        // sends the name and DN to the account fields, and "Person" sends them to
                        // the person fields.
                        if (com.ibm.itim.auditing.eventmodel.ProvisioningEventInfo.EVENT_TYPE.equals(rs.getString(1))
                                || rs.getString(5) != null && rs.getString(5).toLowerCase().contains("account")) {
                            // A null ENTITY_DN leaves the DN null instead of building a
                            // DistinguishedName from it.
                            data.setAccountDN(rs.getString(4) == null ? null : new DistinguishedName(rs.getString(4)));
                            data.setAccountUserID(rs.getString(3));
                        } else {
                            data.setPersonDN(rs.getString(4) == null ? null : new DistinguishedName(rs.getString(4)));
                            data.setPersonName(rs.getString(3));
                        }
                        data.setJustification(rs.getString(7));
                    }
                    // Runs for every row. With summaries "SUBMITTED" and then one that matches a
                    // status, the first gives PENDING and the second replaces it.
                    data.setStatus(status(rs.getString(6)));
                }
            }
            // Reads the snapshot on the same connection, after the event result set is closed.
            RequestAuditData added = stored(con, requestId);
            if (data != null && added != null) {
                for (RequestAuditDataActivity a : added.getActivities()) data.addActivity(a);
                for (String m : added.getMessages()) data.addMessage(m);
                // A status set in the snapshot overrides the one derived from the events.
                if (added.getStatus() != null) data.setStatus(added.getStatus());
            }
        } catch (Exception ex) {
            throw AuditingException.wrapAuditingException(ex);
        }
        return data;
    }

    /** The status of a result summary: its code, else its text; a request just submitted is pending. */
    private static RequestAuditData.Status status(String summary) {
        // First tries each Status's string form, ignoring case and skipping forms of zero length.
        // Only when none matches are the special case and fromDescriptiveString tried.
        for (RequestAuditData.Status st : RequestAuditData.Status.values()) {
            if (st.toString().length() > 0 && st.toString().equalsIgnoreCase(summary)) return st;
        }
        // A null summary matches neither test, so it goes to fromDescriptiveString as null.
        return "SUBMITTED".equalsIgnoreCase(summary) ? RequestAuditData.Status.PENDING
                : RequestAuditData.Status.fromDescriptiveString(summary);
    }

    /** The activities, messages and outcome the updates of the request added, null when there were none. */
    private static RequestAuditData stored(Connection con, long requestId) throws SQLException {
        // Only the first row for the request is read; the write helper keeps at most one.
        try (PreparedStatement ps = con.prepareStatement("SELECT DATA FROM " + DBConnectionManager.DBOWNER
                + ".REQUEST_AUDIT_DATA WHERE REQUEST_ID = ?")) {
            ps.setLong(1, requestId);
            try (ResultSet rs = ps.executeQuery()) {
                // The DATA bytes must deserialize to a RequestAuditData, or the cast throws
                // ClassCastException.
                return rs.next() ? (RequestAuditData) ObjectSerializerFactory.getObjectSerializer().bytesToObject(rs.getBytes(1)) : null;
            }
        }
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

    /** Adds the activities and messages of parentData to those kept for its request; its status, when set, is the request's. */
    public void updateRequestAuditData(RequestAuditDataUpdate data, RequestAuditData parentData) throws AuditingException {
        // Reads the snapshot, modifies it and writes it back on one connection. Activities and
        // messages are appended, so calling twice with the same parentData stores them twice.
        try (Connection con = DBConnectionManager.getConnection()) {
            RequestAuditData kept = stored(con, parentData.getID());
            if (kept == null) {
                // The first update of a request starts from an empty snapshot.
                kept = new RequestAuditData();
            }
            for (RequestAuditDataActivity a : parentData.getActivities()) kept.addActivity(a);
            for (String m : parentData.getMessages()) kept.addMessage(m);
            if (parentData.getStatus() != null) kept.setStatus(parentData.getStatus());
            // Replaces the request's REQUEST_AUDIT_DATA row with the merged snapshot, serialized
            // to bytes.
            write(con, "REQUEST_AUDIT_DATA", "REQUEST_ID = ?", new Object[] { parentData.getID() },
                    "REQUEST_ID, DATA", new Object[] { parentData.getID(), ObjectSerializerFactory.getObjectSerializer().objectToBytes(kept) });
        } catch (Exception ex) {
            throw AuditingException.wrapAuditingException(ex);
        }
    }

    /**
     * Keeps one status per request and activity name, replacing any earlier one. SQL errors reach
     * the caller as SQLException; only a NamingException is wrapped.
     */
    public void updateChangePasswordStatus(long requestId, String activityName, String status) throws AuditingException, SQLException {
        try (Connection con = DBConnectionManager.getConnection()) {
            write(con, "REQUEST_AUDIT_ACTIVITY", "REQUEST_ID = ? AND NAME = ?", new Object[] { requestId, activityName },
                    "REQUEST_ID, NAME, STATUS", new Object[] { requestId, activityName, status });
        } catch (javax.naming.NamingException ex) {
            throw AuditingException.wrapAuditingException(ex);
        }
    }

    /**
     * Returns null when no status was ever written for that request and activity name.
     */
    public String getActivityStatus(long requestId, String activityName) throws SQLException, AuditingException {
        try (Connection con = DBConnectionManager.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT STATUS FROM " + DBConnectionManager.DBOWNER
                        + ".REQUEST_AUDIT_ACTIVITY WHERE REQUEST_ID = ? AND NAME = ?")) {
            ps.setLong(1, requestId);
            ps.setString(2, activityName);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first matching row is read.
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (javax.naming.NamingException ex) {
            throw AuditingException.wrapAuditingException(ex);
        }
    }

    /** Replaces the rows of the table that the key selects by one of the values given. */
    private static void write(Connection con, String table, String key, Object[] keyValues, String columns, Object[] values)
            throws SQLException {
        // For 3 values the insert becomes "VALUES (?, ?, ?)". values must not be empty, since
        // repeat with a negative count throws IllegalArgumentException. The number of "?" in key
        // must equal keyValues.length.
        try (PreparedStatement del = con.prepareStatement("DELETE FROM " + DBConnectionManager.DBOWNER + "." + table
                + " WHERE " + key);
                PreparedStatement ins = con.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER + "." + table
                        + " (" + columns + ") VALUES (?" + ", ?".repeat(values.length - 1) + ")")) {
            // setObject lets the driver pick the SQL type from each Java value (Long, String,
            // byte[]).
            for (int i = 0; i < keyValues.length; i++) del.setObject(i + 1, keyValues[i]);
            // Deleting before inserting leaves a single row per key, whether or not one existed
            // before.
            del.executeUpdate();
            for (int i = 0; i < values.length; i++) ins.setObject(i + 1, values[i]);
            ins.executeUpdate();
        }
    }

    public List<ActionDetails> getAuditEventActionDetails(DistinguishedName auditingDN, RequestAuditData.Action type,
            RequestAuditData.Status status) throws AuditingException {
        throw unsupported("getAuditEventActionDetails");
    }

    /**
     * Always throws; no count of activities is computed here.
     */
    public int getActivitiesCount(DistinguishedName PersonObj, String searchFilter, Locale locale) throws AuditingException {
        throw unsupported("getActivitiesCount");
    }
}

/*
 * Reads and updates the single POLICY_ANALYSIS row whose ID is the analysis id given at
 * construction. Each public method opens its own connection, runs one statement bound to that id,
 * and closes the statement and connection in finally. Any failure is rethrown as a
 * PolicyAnalysisException that keeps the original as its cause. Updates go through update, which
 * binds the extra values first and the id last, so every SQL string must end with WHERE ID = ?.
 * Counts are incremented by the database itself, with no read first.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Reads and updates the row of one policy analysis in the POLICY_ANALYSIS table.
 */
public class PolicyAnalysisDAO implements PolicyAnalysisDBConstants {

    private final String analysisId;

    public PolicyAnalysisDAO(String analysisId) {
        this.analysisId = analysisId;
    }

    public void incrementStartedWorkersCount() throws PolicyAnalysisException {
        update("UPDATE " + ANALYSIS_TBL_NAME + " SET STARTED_WORKERS = STARTED_WORKERS + 1 WHERE ID = ?");
    }

    public void incrementServicePartitionStartedWorkersCount() throws PolicyAnalysisException {
        update("UPDATE " + ANALYSIS_TBL_NAME
            + " SET PARTITION_STARTED_WORKERS = PARTITION_STARTED_WORKERS + 1 WHERE ID = ?");
    }

    public void updateStatus(int status) throws PolicyAnalysisException {
        update("UPDATE " + ANALYSIS_TBL_NAME + " SET STATUS = ? WHERE ID = ?", Integer.valueOf(status));
    }

    /** @return the state of the analysis, or null when there is no such analysis. */
    public PolicyAnalysisState getState() throws PolicyAnalysisException {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement("SELECT STATUS FROM " + ANALYSIS_TBL_NAME + " WHERE ID = ?");
            ps.setString(1, analysisId);
            ResultSet rs = ps.executeQuery();
            // When no row has this ID, rs.next() is false and the result is null rather than an
            // exception.
            return rs.next() ? new PolicyAnalysisState(rs.getInt(1)) : null;
        } catch (Exception e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        } finally {
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(con);
        }
    }

    private void update(String sql, Object... values) throws PolicyAnalysisException {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement(sql);
            // JDBC parameters start at 1, so after the loop i is one past the values. For
            // updateStatus, the status binds at 1 and the id at 2.
            int i = 1;
            for (Object v : values) {
                ps.setObject(i++, v);
            }
            ps.setString(i, analysisId);
            // The affected row count is ignored, so an id with no row updates nothing and raises
            // no error.
            ps.executeUpdate();
        } catch (Exception e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        } finally {
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(con);
        }
    }
}

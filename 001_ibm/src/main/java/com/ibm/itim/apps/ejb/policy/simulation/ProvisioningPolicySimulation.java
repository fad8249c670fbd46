/*
 * Drives a provisioning policy preview through the database. start inserts the analysis row and
 * hands the policy change to the analysis messaging together with a staging handler. getStatus and
 * the count methods poll the preview, and stop and remove end it. Every statement runs on its own
 * connection from DBConnectionManager, which is closed in finally, and any failure is wrapped in a
 * PolicySimulationException. Accounts are read back by category through the statement factory, or
 * directly for the errors (-1).
 */
package com.ibm.itim.apps.ejb.policy.simulation;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.policy.dynanalysis.IAccountAction;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisDAO;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisDBConstants;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisMessageSender;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisState;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * A provisioning policy preview: the analysis of a policy change not saved (POLICY_ANALYSIS row,
 * status 3 analysing, 9 once its unit is done, 5 stopped), whose account actions
 * PPPreviewAccountActionsHandler stages, read back by account category.
 */
public class ProvisioningPolicySimulation implements PolicyAnalysisDBConstants {

    /**
     * Starts the preview of the policy at policyDN changed from before (null: new) to after
     * (null: deleted); returns its id.
     */
    public static String start(DistinguishedName policyDN, ProvisioningPolicy before, ProvisioningPolicy after)
            throws ITIMException {
        // The id is a fresh GUID as a decimal string. It is the analysis row key and also the
        // staging rows' POLICY_ANALYSIS_ID.
        String id = String.valueOf(GUIDGenerator.gInstance().guid());
        // The row must exist before the change is sent. SimulationPartitionWrapper stops
        // partitioning when the state is missing, and the hourly monitor deletes staged rows that
        // have no analysis row.
        update("INSERT INTO " + ANALYSIS_TBL_NAME + " (ID, STATUS) VALUES (?, 3)", id);
        PolicyAnalysisMessageSender.sendPolicyChange(policyDN, before, after, true, new PPPreviewAccountActionsHandler(), id);
        return id;
    }

    /** The status of the preview, -1 when it is gone. */
    public static int getStatus(String id) throws ITIMException {
        PolicyAnalysisState state = new PolicyAnalysisDAO(id).getState();
        // A null state reads as -1.
        return state == null ? -1 : state.getState();
    }

    /** Stops the preview (status 5): the handler stages no more actions. */
    public static void stop(String id) throws ITIMException {
        // Only a preview still analysing (3) moves to 5. One that is already done, stopped or
        // absent is left as it is, and no error is raised.
        update("UPDATE " + ANALYSIS_TBL_NAME + " SET STATUS = 5 WHERE ID = ? AND STATUS = 3", id);
    }

    /** Removes the preview and its staged accounts. */
    public static void remove(String id) throws ITIMException {
        // Staged rows are deleted first; any rows left behind would otherwise only be cleared by
        // the hourly monitor.
        update("DELETE FROM " + ACCT_TBL_NAME + " WHERE POLICY_ANALYSIS_ID = ?", id);
        update("DELETE FROM " + ANALYSIS_TBL_NAME + " WHERE ID = ?", id);
    }

    public static int getAccountsEvaluated(String id) throws ITIMException {
        // Reads the running total that the staging DAO adds to; the result is 0 when no row
        // matches.
        return count("SELECT ACCOUNTS_EVALUATED FROM " + ANALYSIS_TBL_NAME + " WHERE ID = ?", id);
    }

    /** The number of staged accounts of the category (PPPreviewAccountStatementFactory; -1: the errors). */
    public static int count(String id, int category) throws ITIMException {
        if (category == -1) {
            // Errors are the rows staged with operation type IAccountAction.ERROR, and they are
            // counted here without the factory.
            return count("SELECT COUNT(*) FROM " + ACCT_TBL_NAME + " WHERE POLICY_ANALYSIS_ID = ? AND OPERATION_TYPE = "
                    + IAccountAction.ERROR, id);
        }
        return count(new PPPreviewAccountStatementFactory().createSelectCountStatement(new PPPreviewAccountContext(id, category)));
    }

    /** At most max staged accounts of the category (-1: the errors). */
    public static List<PPPreviewAccount> getAccounts(String id, int category, int max) throws ITIMException {
        String sql = category == -1
                ? "SELECT CHANGE_ID, ACCT_UID, ACCT_IDENTIFIER, SERVICE_NAME, OWNER_NAME, OPERATION_TYPE, STATUS FROM "
                        + ACCT_TBL_NAME + " WHERE OPERATION_TYPE = " + IAccountAction.ERROR + " AND POLICY_ANALYSIS_ID = ?"
                : new PPPreviewAccountStatementFactory().createSelectStatement(new PPPreviewAccountContext(id, category));
        List<PPPreviewAccount> accounts = new ArrayList<PPPreviewAccount>();
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement(sql);
            // Only the errors query takes the id as a parameter. The factory's statement is built
            // from the context and gets no parameter here.
            if (category == -1) {
                ps.setString(1, id);
            }
            // JDBC caps the rows read at max, and 0 means no cap.
            ps.setMaxRows(max);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Columns are read by position, so both queries must select the same seven columns
                // in this order.
                accounts.add(new PPPreviewAccount(rs.getLong(1), rs.getString(2), rs.getString(3), rs.getString(4),
                        rs.getString(5), rs.getInt(6), rs.getInt(7)));
            }
        } catch (Exception e) {
            throw PolicySimulationException.wrap(e);
        } finally {
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(con);
        }
        return accounts;
    }

    private static int count(String sql, Object... params) throws ITIMException {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            // An empty result counts as 0.
            return rs.next() ? rs.getInt(1) : 0;
        } catch (Exception e) {
            throw PolicySimulationException.wrap(e);
        } finally {
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(con);
        }
    }

    /**
     * Binds params in order to the placeholders with setObject, then runs the statement. A
     * statement that matches no row is not an error.
     */
    private static void update(String sql, Object... params) throws ITIMException {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
        } catch (Exception e) {
            throw PolicySimulationException.wrap(e);
        } finally {
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(con);
        }
    }
}

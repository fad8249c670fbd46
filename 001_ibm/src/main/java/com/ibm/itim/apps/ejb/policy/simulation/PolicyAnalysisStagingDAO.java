package com.ibm.itim.apps.ejb.policy.simulation;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.policy.dynanalysis.AccountAnalysisError;
import com.ibm.itim.policy.dynanalysis.AccountDescription;
import com.ibm.itim.policy.dynanalysis.AccountEnforcementAction;
import com.ibm.itim.policy.dynanalysis.IAccountAction;
import com.ibm.itim.policy.dynanalysis.IEnforcementViolationReason;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisDBConstants;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

/**
 * Writes the results of one provisioning policy preview to the staging table (POLICY_ANALYSIS_ACCOUNT),
 * one row per account action or error, where the preview pages read them by operation type and
 * reason (PPPreviewAccountStatementFactory). The reason is the action's (IEnforcementViolationReason), which the
 * analysis judged against the policies as they will be: 1 a value the allowing policy makes mandatory is lacking, else 0.
 */
class PolicyAnalysisStagingDAO implements PolicyAnalysisDBConstants {

    private static final String INSERT = "INSERT INTO " + ACCT_TBL_NAME
            + " (CHANGE_ID, POLICY_ANALYSIS_ID, ACCT_UID, ACCT_IDENTIFIER, SERVICE_NAME, OWNER_NAME, OPERATION_TYPE,"
            + " STATUS, REASON, REVOKE_CHANGE) VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?, 0)";

    private final String analysisId;

    PolicyAnalysisStagingDAO(String analysisId) {
        this.analysisId = analysisId;
    }

    void stageSingleAccountAction(AccountEnforcementAction action) throws PolicySimulationException {
        IAccountAction a = action.getAction();
        stage(action.getAccountDescription(), a.getActionType(),
                a instanceof IEnforcementViolationReason ? ((IEnforcementViolationReason) a).getReason() : 0);
    }

    /** The actions of one ordered list (the order-th of the person), each as a row (the table keeps no order). */
    void stageOrderedProvisionAccountActions(List actions, int order) throws PolicySimulationException {
        for (Object o : actions) {
            stageSingleAccountAction((AccountEnforcementAction) o);
        }
    }

    void stageAccountAnalysisError(AccountAnalysisError error) throws PolicySimulationException {
        stage(error.getAccountDescription(), IAccountAction.ERROR, 0);
    }

    /** Adds to the number of accounts the preview has evaluated. */
    void addAccountsEvaluated(int count) throws PolicySimulationException {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement("UPDATE " + ANALYSIS_TBL_NAME
                    + " SET ACCOUNTS_EVALUATED = ACCOUNTS_EVALUATED + ? WHERE ID = ?");
            ps.setInt(1, count);
            ps.setString(2, analysisId);
            ps.executeUpdate();
        } catch (Exception e) {
            throw PolicySimulationException.wrap(e);
        } finally {
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(con);
        }
    }

    private void stage(AccountDescription account, int operationType, int reason) throws PolicySimulationException {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            DistinguishedName accountDN = account == null ? null : account.getAccountDN();
            DistinguishedName serviceDN = account == null ? null : account.getServiceDN();
            DistinguishedName ownerDN = account == null ? null : account.getOwnerDN();
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement(INSERT);
            ps.setLong(1, GUIDGenerator.gInstance().guid());
            ps.setString(2, analysisId);
            ps.setString(3, name(accountDN));
            ps.setString(4, accountDN == null ? null : accountDN.toString());
            ps.setString(5, name(serviceDN));
            ps.setString(6, name(ownerDN));
            ps.setInt(7, operationType);
            ps.setInt(8, reason);
            ps.executeUpdate();
        } catch (Exception e) {
            throw PolicySimulationException.wrap(e);
        } finally {
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(con);
        }
    }

    /** The entry's name (its profile's naming attribute), null when there is no entry. */
    private static String name(DistinguishedName dn) throws Exception {
        if (dn == null) {
            return null;
        }
        DirectoryObjectEntity entity = new DirectoryObjectSearch().lookup(dn);
        return entity.getDirectoryObject().getName();
    }
}

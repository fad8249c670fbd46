package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.util.DBConnectionManager;

/**
 * Names of the tables that hold policy analysis results.
 */
public interface PolicyAnalysisDBConstants {

    /** Staged account actions of a policy analysis. */
    String ACCT_TBL_NAME = DBConnectionManager.DBOWNER + ".POLICY_ANALYSIS_ACCOUNT";

    /** One row per policy analysis: its state and worker counts. */
    String ANALYSIS_TBL_NAME = DBConnectionManager.DBOWNER + ".POLICY_ANALYSIS";
}

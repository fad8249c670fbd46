package com.ibm.itim.policy.dynanalysis;

/**
 * Status values of a policy analysis.
 */
public interface IPolicyAnalysisStatus {

    /** The stage of an analysis message: ONE for a person, TWO for its services partition. */
    enum ANALYSIS_MESSAGE_STATE { ONE, TWO }
}

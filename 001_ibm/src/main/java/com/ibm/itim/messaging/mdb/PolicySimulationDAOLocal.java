package com.ibm.itim.messaging.mdb;

import com.ibm.itim.policy.dynanalysis.PolicyAnalysisException;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisState;

import javax.ejb.EJBLocalObject;

/** The local view of the bean that keeps the state of a policy simulation (an analysis) for its workers. */
public interface PolicySimulationDAOLocal extends EJBLocalObject {
    PolicyAnalysisState getState(String analysisId) throws PolicyAnalysisException;

    void incrementStartedWorkersCount(String analysisId) throws PolicyAnalysisException;

    void incrementServicePartitionStartedWorkersCount(String analysisId) throws PolicyAnalysisException;

    void updateStatus(String analysisId, int status) throws PolicyAnalysisException;
}

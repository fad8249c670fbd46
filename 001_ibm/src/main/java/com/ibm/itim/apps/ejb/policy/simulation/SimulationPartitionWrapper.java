/*
 * Wraps the partition data handler of one preview and passes every call on, while tying
 * partitioning to the analysis row. Each continue check reads the row's state. A failure is
 * recorded as state 6 before the wrapped handler hears of it.
 */
package com.ibm.itim.apps.ejb.policy.simulation;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.PartitionException;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisDAO;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisState;

import java.util.Collection;

/**
 * A partition data handler of a provisioning policy preview: hands every call to the wrapped
 * handler, stops partitioning once the preview is stopped or has failed (states 5, 6 and 7), and
 * marks the preview failed (6) when partitioning fails.
 */
class SimulationPartitionWrapper implements IPartitionDataHandler {

    private final String analysisId;

    private final IPartitionDataHandler handler;

    SimulationPartitionWrapper(String analysisId, IPartitionDataHandler handler) {
        this.analysisId = analysisId;
        this.handler = handler;
    }

    public boolean shouldPartitioningContinue() throws PartitionException {
        try {
            // The state is read afresh on each call, so a stop or removal made through
            // ProvisioningPolicySimulation takes effect at the next check.
            PolicyAnalysisState state = new PolicyAnalysisDAO(analysisId).getState();
            // A missing row also ends partitioning; only in the other cases does the wrapped
            // handler decide.
            if (state == null || state.getState() == 5 || state.getState() == 6 || state.getState() == 7) {
                return false;
            }
        } catch (ITIMException e) {
            // The partition error keeps the message id, tokens and cause.
            throw new PartitionException(e.getMessageId(), e.getTokens(), e);
        }
        return handler.shouldPartitioningContinue();
    }

    public void handlePartition(Collection data) throws PartitionException {
        handler.handlePartition(data);
    }

    public void partitioningStarted() throws PartitionFailureException {
        handler.partitioningStarted();
    }

    public void partitioningCompleted() throws PartitionFailureException {
        handler.partitioningCompleted();
    }

    public void partitioningStopped() throws PartitionFailureException {
        handler.partitioningStopped();
    }

    public void partitioningFailed(ITIMException cause) throws PartitionFailureException {
        try {
            // If recording state 6 fails, the update error is thrown instead and the wrapped
            // handler's partitioningFailed is not called.
            new PolicyAnalysisDAO(analysisId).updateStatus(6);
        } catch (ITIMException e) {
            throw new PartitionFailureException(e.getMessageId(), e.getTokens(), e);
        }
        handler.partitioningFailed(cause);
    }
}

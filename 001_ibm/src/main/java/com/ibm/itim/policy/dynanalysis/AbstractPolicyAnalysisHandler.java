package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * Common state of policy analysis handlers: the analysis id, the message stage and the
 * partitioning and notification flags.
 */
public abstract class AbstractPolicyAnalysisHandler implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String analysisId;
    private IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE messageState = IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.ONE;
    private boolean servicePartitioning;
    private boolean sendCompleteNotification;
    private long policyChangeProcessId;

    /** By default changes that need no action need no handling either. */
    public Object handleInsignificantChanges() {
        return null;
    }

    /** By default nothing remains to be done once the actions are handled. */
    public void onActionsHandled() {
    }

    public void setMessageState(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE messageState) {
        this.messageState = messageState;
    }

    public IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE getMessageState() {
        return messageState;
    }

    public void setServicePartitioning(boolean isServicePartitioning) {
        servicePartitioning = isServicePartitioning;
    }

    protected boolean isPartitionService() {
        return servicePartitioning;
    }

    public void setSendCompleteNotification(boolean sendCompleteNotification) {
        this.sendCompleteNotification = sendCompleteNotification;
    }

    public boolean isSendCompleteNotification() {
        return sendCompleteNotification;
    }

    public long getPolicyChangeProcessId() {
        return policyChangeProcessId;
    }
}

package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * A piece of a policy analysis sent as one message: what changed (the subclass), why
 * (IPolicyAnalysisReason) and in what context it is analysed, and the handler that takes the
 * account actions the analysis finds.
 */
public abstract class AnalysisUnit implements Serializable {
    private static final long serialVersionUID = 1L;

    private int context = -1;
    private int reason = -1;
    private String analysisId;
    private IPolicyAnalysisHandler analysisHandler;
    private boolean servicePartitionedOnPerson;

    public int getContext() {
        return context;
    }

    public void setContext(int context) {
        this.context = context;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getAnalysisId() {
        return analysisId;
    }

    public void setAnalysisId(String analysisId) {
        this.analysisId = analysisId;
    }

    public IPolicyAnalysisHandler getAnalysisHandler() {
        return analysisHandler;
    }

    public void setAnalysisHandler(IPolicyAnalysisHandler analysisHandler) {
        this.analysisHandler = analysisHandler;
    }

    public boolean isServicePartitionedOnPerson() {
        return servicePartitionedOnPerson;
    }

    public void setServicePartitionedOnPerson(boolean servicePartitionedOnPerson) {
        this.servicePartitionedOnPerson = servicePartitionedOnPerson;
    }
}

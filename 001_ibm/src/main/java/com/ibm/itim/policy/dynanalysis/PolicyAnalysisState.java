package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * The state of one policy analysis, as read from its table row.
 */
public class PolicyAnalysisState implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int state;

    public PolicyAnalysisState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

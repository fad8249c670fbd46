package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * Suspends an account that no policy allows (and marks it out of policy), or with reason 1 one that lacks a value
 * the policy that allows it makes mandatory (and marks it non-compliant).
 */
public class SuspendAccount implements IAccountAction, IEnforcementViolationReason, Serializable {
    private static final long serialVersionUID = 1L;

    private final int reason;

    public SuspendAccount() {
        this(0);
    }

    public SuspendAccount(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public int getActionType() {
        return SUSPEND;
    }

    public String toString() {
        return "\nSuspend account action";
    }
}

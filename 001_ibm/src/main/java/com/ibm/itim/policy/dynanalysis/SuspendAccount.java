package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/** Suspends an account that no policy allows (and marks it out of policy). */
public class SuspendAccount implements IAccountAction, Serializable {
    private static final long serialVersionUID = 1L;

    public int getActionType() {
        return SUSPEND;
    }

    public String toString() {
        return "\nSuspend account action";
    }
}

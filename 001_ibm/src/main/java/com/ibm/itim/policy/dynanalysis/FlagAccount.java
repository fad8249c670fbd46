package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * Marks an account out of policy (FLAG: no policy allows it, or with reason 1 the policy that allows it
 * makes a value mandatory that it lacks), or takes the mark away (UNFLAG: a policy allows it again).
 */
public class FlagAccount implements IAccountAction, IEnforcementViolationReason, Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean flag;

    private final int reason;

    public FlagAccount(boolean flag) {
        this(flag, 0);
    }

    public FlagAccount(boolean flag, int reason) {
        this.flag = flag;
        this.reason = reason;
    }

    public int getActionType() {
        return flag ? FLAG : UNFLAG;
    }

    public int getReason() {
        return reason;
    }

    public String toString() {
        return flag ? "\nFlag account action" : "\nUnflag account action";
    }
}

package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * Marks an account out of policy (FLAG: no policy allows it), or takes the mark away (UNFLAG: a
 * policy allows it again).
 */
public class FlagAccount implements IAccountAction, Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean flag;

    public FlagAccount(boolean flag) {
        this.flag = flag;
    }

    public int getActionType() {
        return flag ? FLAG : UNFLAG;
    }

    public String toString() {
        return flag ? "\nFlag account action" : "\nUnflag account action";
    }
}

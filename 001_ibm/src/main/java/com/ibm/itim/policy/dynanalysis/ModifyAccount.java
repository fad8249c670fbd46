package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * Modify the account. This defines the action to be taken against policy violations.
 */
public class ModifyAccount implements IAccountAction, Serializable
{
    private static final long serialVersionUID = 1L;

    public int getActionType()
    {
        return MODIFY;
    }

    public String toString()
    {
        return "\nModify account action";
    }
}

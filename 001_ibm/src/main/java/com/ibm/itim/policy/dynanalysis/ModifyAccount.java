package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeChanges;

import java.io.Serializable;

/**
 * Modify the account. This defines the action to be taken against policy violations: the changes that give the
 * account the values its entitlement makes mandatory (AccountAuthority.requiredChanges).
 */
public class ModifyAccount implements IAccountAction, Serializable
{
    private static final long serialVersionUID = 1L;

    private final AttributeChanges changes;

    public ModifyAccount(AttributeChanges changes)
    {
        this.changes = changes;
    }

    public AttributeChanges getChanges()
    {
        return changes;
    }

    public int getActionType()
    {
        return MODIFY;
    }

    public String toString()
    {
        return "\nModify account action";
    }
}

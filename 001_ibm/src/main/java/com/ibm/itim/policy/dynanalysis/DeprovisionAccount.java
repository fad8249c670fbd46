package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * Deprovision the account.  This defines the action to be taken against policy violations.
 */
public class DeprovisionAccount implements IAccountAction, Serializable
{

    /**
     Serial Version UID
     */
    private static final long serialVersionUID = 802239009628108004L;

    /**
     * Creates a new instance of DeprovisionAccount
     */
    public DeprovisionAccount()
    {
    }
    
    public int getActionType()
    {
        // Always 1; the value does not depend on instance state.
        return 1;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer();

        // The leading newline starts this text on its own line when it is appended to other
        // output.
        buff.append("\nDeprovision account action");

        return buff.toString();
    }
}

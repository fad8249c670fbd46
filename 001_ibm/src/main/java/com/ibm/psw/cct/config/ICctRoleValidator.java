package com.ibm.psw.cct.config;

import java.io.Serializable;

/**
 * This is a class interface that defines the method signature for a role validator. Implementors of
 * this interface are used by the configuration model when checking role grants.
 */

public interface ICctRoleValidator extends Serializable
{
    /**
     * Every validator implementation inherits this constant. Because the interface extends
     * Serializable, a validator's fields must be serializable or transient, or serializing it
     * throws NotSerializableException.
     */
    public static final String COPYRIGHT =
            "Licensed Materials-Property of Example Corp\n" + //$NON-NLS-1$
                    "PS for the Web\n" + //$NON-NLS-1$
                    "(C)Copyright Example Corp 2000,2006\n" + //$NON-NLS-1$
                    "All rights reserved\n" + //$NON-NLS-1$
                    "US Govt Users Restricted Rights-Use,duplication," + //$NON-NLS-1$
                    "or disclosure restricted by GSA ADP Schedule Contract w/Example Corp"; //$NON-NLS-1$

    //---------------------------------------------------------------------
    /**
     * Check whether the user is in the given role.
     * 
     * @param roleName The name of the role to check.
     * @return boolean True if the user is in the role.
     */
    //---------------------------------------------------------------------
    public boolean isUserInRole(String roleName);
}

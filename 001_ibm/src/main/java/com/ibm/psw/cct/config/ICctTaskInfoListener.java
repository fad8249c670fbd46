package com.ibm.psw.cct.config;

import java.io.Serializable;
import java.util.EventListener;

/**
 * This is a TaskInfo Listener.
 * 
 * The interface allows methods for a TaskInfo Listener to be notified of role name updates.
 */
public interface ICctTaskInfoListener extends EventListener, Serializable
{
    /**
     * Every listener implementation inherits this constant. EventListener declares no methods, so
     * roleNameAdded and roleNameRemoved are the whole contract. Extending Serializable requires an
     * implementation's fields to be serializable or transient; otherwise serializing an instance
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
     * Called when an authorized role name has been added.
     * 
     * @param roleNameEvent The event describing the added role name.
     */
    //---------------------------------------------------------------------
    public void roleNameAdded(CctTaskInfoEvent roleNameEvent);

    //---------------------------------------------------------------------
    /**
     * Called when an authorized role name has been removed.
     * 
     * @param roleNameEvent The event describing the removed role name.
     */
    //---------------------------------------------------------------------
    public void roleNameRemoved(CctTaskInfoEvent roleNameEvent);
}

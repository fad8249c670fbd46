package com.ibm.psw.cct.config;

import java.io.Serializable;
import java.util.EventListener;

/**
 * This is a Navigation Node Listener.
 * 
 * The interface allows methods for a Navigation Node Listener to be notified of Navigation updates
 */

public interface ICctNavigationNodeListener extends EventListener, Serializable
{
    /**
     * Fields of an interface are implicitly public, static and final, so every listener
     * implementation inherits this constant. The interface extends Serializable, so an
     * implementation's fields must be serializable or transient. Otherwise serializing an instance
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
     * Called when a navigation node has been added.
     * 
     * @param cctNavigationNodeEvent The event describing the added node.
     */
    //---------------------------------------------------------------------
    public void nodeAdded(CctNavigationNodeEvent cctNavigationNodeEvent);

    //---------------------------------------------------------------------
    /**
     * Called when a navigation node has been removed.
     * 
     * @param cctNavigationNodeEvent The event describing the removed node.
     */
    //---------------------------------------------------------------------
    public void nodeRemoved(CctNavigationNodeEvent cctNavigationNodeEvent);
}

package com.ibm.psw.wcc.context;

import com.ibm.psw.uil.util.threadsafe.IUilPropertyChangeSource;

import java.beans.VetoableChangeListener;

/**
 * This interface declares the listener management methods required for the context.
 *
 * @see IWccContext
 * @see IWccContextKeys
 */

public interface IWccPropertyChangeSource extends IUilPropertyChangeSource
{

    /**
     * In WccContext these vetoable listener methods work only while the context is live. After
     * destroy(), and always in a WccDefaultContext, adding and removing do nothing and
     * hasVetoableListeners returns false. A listener added here can veto putVetoable and
     * removeVetoable through PropertyVetoException. put and remove swallow that veto and leave the
     * context unchanged.
     */
    static final public String COPYRIGHT = 
        "Example Vendor Licensed Internal Code (See Note)\n" +
        "(C) Copyright Example Vendor 1990-2009\n" +
        "Property of Example Vendor. All rights reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "General Services Administration Automatic Data\n" +
        "Processing Schedule Contract with Example Vendor.\n" +
        "Note: The designation 'Internal Code' is used on\n" +
        "panels to refer to 'Licensed Internal Code'."; 

    /**
     * Add a vetoable change listener to this hashtable object.
     * @param listener	The listener to be added.
     */
    void addVetoableChangeListener(VetoableChangeListener listener);

    /**
     * Remove a vetoable change listener from this hashtable object.
     * @param listener	The listener to be removed.
     */
    void removeVetoableChangeListener(VetoableChangeListener listener);

    /**
     * Add a vetoable change listener about a named property.
     * @param propertyName the property that triggers the listener
     * @param listener	The listener to be added.
     */
    void addVetoableChangeListener(String propertyName, VetoableChangeListener listener);

    /**
     * Remove a vetoable change listener about a named property.
     * @param propertyName the property that triggers the listener
     * @param listener	The listener to be removed.
     */
    void removeVetoableChangeListener(String propertyName, VetoableChangeListener listener);

    /**
     * Checks the context directly for a property.
     * 
     * @param propertyName The property to be checkd.
     * @return <code>true</code> if and only if there is at least one vetoable
     * listener tracking the property specified in this context;
     * <code>false</code> otherwise.
     */
    boolean hasVetoableListeners(String propertyName);

}

package com.ibm.psw.wcc.context;

import java.beans.PropertyVetoException;

/**
 * A WccContext is a keyed property store. It offers a hashtable-like API
 * and adds methods that can be used to add and remove property listeners.
 *  
 * @see java.beans.PropertyChangeListener
 **/

public interface IWccContext extends IWccPropertyChangeSource
{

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
     * Adds an entry into this context.
     * 
     * @param key The hashtable key.
     * @param value The hashtable value.
     * @return The previous value of the specified key in this context,
     *   or null if it did not have one.
     */
    Object put(String key, Object value);

    /**
     * Adds an entry into this context.
     * 
     * @param key The hashtable key.
     * @param value The hashtable value.
     * @return The previous value of the specified key in this context,
     *   or null if it did not have one.
     * @throws PropertyVetoException if a listener vetoes the change.
     */
    Object putVetoable(String key, Object value) throws PropertyVetoException;

    /**
     * Returns the value to which the specified key is mapped in this context.
     * 
     * @param key The hashtable key.
     * @return The object that we want. 
     */
    Object get(String key);

    /**
     * Removes the key (and its corresponding value) from this context.
     * 
     * @param key The hashtable key.
     * @return The object that we want to delete. 
     */
    Object remove(String key);

    /**
     * Tests if the specified key is a key in this context.
     * 
     * @param key The hashtable key.
     * @return <code>true</code> if and only if the specified object
     * is a key in this context;
     * <code>false</code> otherwise.
     */
    boolean containsKey(String key);

    /**
     * Get the default context.
     * 
     * @return IWccContext A reference to the default context.
     */
    IWccContext getDefaultContext();

    /**
     * Destroy the context including the default context.
     * 
     */
    void destroy();

}

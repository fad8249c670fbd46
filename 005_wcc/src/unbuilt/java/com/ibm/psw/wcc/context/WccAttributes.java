package com.ibm.psw.wcc.context;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The attributes for an WccContext.
 * @see WccContext
 * 
 */
 
public class WccAttributes implements Serializable
{
    private static final String COPYRIGHT = 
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
    public Object put(String key, Object value)
    {
        // Nulls are rejected for both key and value, so a null from get always means the key is
        // absent. WccContext relies on this to fall back to its default context and to treat
        // putting null as a removal.
        if ((key == null) || (value == null)) {
            throw new NullPointerException();
        }

        return map_.put(key, value);
    }

    /**
     * Returns the value to which the specified key is mapped in this context.
     * 
     * @param key The hashtable key.
     * @return The object that we want. 
     */
    public Object get(String key)
    {
	    if (key == null) {
	        throw new NullPointerException();
	    }
	
	    return map_.get(key);
    }

    /**
     * Removes the key (and its corresponding value) from this context.
     * 
     * @param key The hashtable key.
     * @return The object that we want to delete. 
     */
    public Object remove(String key)
    {
	    if (key == null) {
	        throw new NullPointerException();
	    }
	
	    return map_.remove(key);
    }

    /**
     * Tests if the specified key is a key in this context.
     * 
     * @param key The hashtable key.
     * @return <code>true</code> if and only if the specified object
     * is a key in this context;
     * <code>false</code> otherwise.
     */
    public boolean containsKey(String key)
    {
	    if (key == null) {
	        throw new NullPointerException();
	    }
	
	    return map_.containsKey(key);
    }

    /**
     * Destroy the attributes.
     * 
     */
    public void destroy()
    {
        // A second call does nothing. Afterwards map_ is null, so every put, get, remove or
        // containsKey throws NullPointerException.
        if (map_ != null) {
            map_.clear();
            map_ = null;
        }
    }

    private HashMap map_ = new HashMap();

    static final long serialVersionUID = 1L;   

}

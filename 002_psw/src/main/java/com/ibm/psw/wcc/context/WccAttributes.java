/*
 * Keeps a task's attributes in a HashMap keyed by string, rejecting null keys and null values with
 * NullPointerException. WccContext extends it and adds default-context lookup and change events on
 * top. Once destroy has run, the map is gone and later calls fail.
 */
package com.ibm.psw.wcc.context;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Non-threadsafe implementation of the {@link IWccContext} attributes only.
 * 
 */
public class WccAttributes implements Serializable {
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * @see com.ibm.psw.wcc.context.IWccContext#put
     */
    public Object put(String key, Object value) {
        // Because null values are refused, a null from get always means the key is absent, which
        // WccContext uses to fall back to its default context.
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        return map_.put(key, value);
    }
    
    /**
     * @see com.ibm.psw.wcc.context.IWccContext#get
     */
    public Object get(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return map_.get(key);
    }
    
    /**
     * @see com.ibm.psw.wcc.context.IWccContext#remove
     */
    public Object remove(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return map_.remove(key);
    }
    
    /**
     * @see com.ibm.psw.wcc.context.IWccContext#containsKey
     */
    public boolean containsKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
		return map_.containsKey(key);
    }
    
    /**
     * @see com.ibm.psw.wcc.context.IWccContext#destroy
     */
    public void destroy() {
        // The guard makes a repeated destroy harmless; afterwards map_ is null, so put, get,
        // remove and containsKey throw NullPointerException.
        if (map_ != null) {
            map_.clear();
            map_ = null;
        }
    }
    
    
    private HashMap map_ = new HashMap();
    static final long serialVersionUID = 1L;
}

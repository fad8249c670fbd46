package com.ibm.psw.wcc.context;

import java.beans.PropertyVetoException;

/**
 * The interface used to manage the context of a task.  To access the value associated with a key, 
 * simply use the <code>get(String key)</code> method.  To set the value associated with a key,
 * use the <code>put(String key, Object value)</code> method.  
 * To set a vetoable property of the context use the <code>putVetoable(String key, Object value)</code> method.  
 * <p>
 * If the context does not contain a value with this key and there is an associated default context,
 * the get() method will try to use the default context.
 * <p>
 * Each context can have its associated default context. If a value associated
 * with a given key does not exist in the current context, the value will be
 * looked up in the default context.
 * 
 * @see com.ibm.psw.wcc.context.IWccContextKeys
 * 
 */
public interface IWccContext extends IWccPropertyChangeSource {
	/**
	 * In WccContext, keys match by exact string equality, and a null key throws
	 * NullPointerException. A null value is never stored: putting null removes the key instead. So
	 * a null from get always means the key is absent both here and in the default context. put and
	 * remove go through the vetoable path and swallow a veto, leaving the value unchanged. Lookups
	 * fall back only one level, because a default context never consults a further default. The
	 * previous value returned by put or remove may come from the default context rather than from
	 * this one.
	 */
	public final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

	/**
	 * Set the object associated with the specified key in this context.
	 *
	 * In general, key can be any string. But we suggest that you use the key
	 * with the package name. For example, com.ibm.psw.wcc.context.IWccContext.PORTFOLIO_LANGUAGE_LOCALE. 
	 * By doing this, the possibility of getting the same key as another application's
	 * is reduced.
	 *
	 * @param key The key to use.
	 * @param value The object to associate with the key.  
	 * @return the previous value associated with the given key
	 */
	public Object put(String key, Object value);
	/**
	 * Set the object associated with the specified vetoable property in this context.  Note
	 * that the keys in the context are case-sensitive.
	 *
	 * In general, key can be any string. But we suggest that you use the key
	 * with the package name. For example, com.ibm.psw.wcc.context.IWccContext.PORTFOLIO_LANGUAGE_LOCALE. 
	 * By doing this, the possibility of getting the same key as another application's
	 * is reduced.
	 *
	 * @param key The key to use.
	 * @param value The object to associate with the property key. 
	 * @return the previous value associated with the given property key
	 */
	public Object putVetoable(String key, Object value) throws PropertyVetoException;
	
	/**
	 * Get the object associated with the specified key in this context.  Note
	 * that the keys in the property bag are case-sensitive.
	 *
	 * An object is returned.  The method returns null if the property is
	 * not found.  If you are looking for a String object, you could simply
	 * cast it.  Although it is not recommended, it is also acceptable to use 
	 * this method to get other Java types such as int, float, etc., and they 
	 * will be automatically converted into their corresponding "wrapper" class
	 * such as Integer, Float, etc.
	 *
	 * @param key The key to use.
	 * @return the value associated with the given key
	 */
	public Object get(String key);
	
	/**
     * Remove the property with the specified key.  Return
     * the old value associated with the property or null if nothing is 
     * found.
     *
     * @param key The key to use.
     * @return the value previously associated with the given key
     */
    public Object remove(String key);
    
    /**
     * Test whether or not the property bag contains a property with the 
     * specified key.
     *
     * @param key The key to use.
     * @return true if the property is found, false otherwise
     */
    public boolean containsKey(String key);

	/**
	 * Get the default context.  If the context does not contain a property with 
	 * this key and the context contains a "default context", the 
	 * <code>get()</code> method will try to use the default context.
	 *
	 * @return the "default context" for this context.
	 * @see com.ibm.psw.wcc.context.WccContext#setDefaultContext
	 */
	public IWccContext getDefaultContext();
	
	/**
	 * Destroy the context and all of the call backs registered to the properties. 
	 * If another object retains a reference to any of the values in the property
	 * bag, the values will remain intact. 
	 */
	public void destroy();
}

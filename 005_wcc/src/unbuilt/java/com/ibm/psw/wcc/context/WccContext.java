package com.ibm.psw.wcc.context;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

/**
 * An WccContext is an hashtable extended from {@link WccAttributes WccAttributes}. 
 * In addition to the WccAttributes, WccContext holds a property change support 
 * and a vetoable change support, which are notified when properties are put 
 * into or removed from the context. 
 * <p> 
 * WccContext also contains a defaultContext, which can be used when a particular 
 * property is unavailable locally. When a get() method is called, if the property 
 * is not found in the local hashtable, its defaultContext will be checked. For 
 * the default context, any put() method is not effective since it is unsettable. 
 */
 
public class WccContext extends WccAttributes implements IWccContext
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
     * WccContext constructor.
     */
    public WccContext()
    {
        initTaskContext(null);         
    }    

    /**
     * WccContext constructor.
     */
    public WccContext(IWccContext defaultContext)
    {
        initTaskContext(defaultContext);         
    }    

    /**
     * Called from both constructors after this class's field initializers have run.
     * WccDefaultContext overrides it without calling super, so its change supports stay null.
     * Fields with initializers in a further subclass would be assigned only after this runs, and
     * would overwrite what it set.
     */
    protected void initTaskContext(IWccContext defaultContext)
    {      
        // create the change support objects
        pcs_ = new WccPropertyChangeSupport(this);
        vpcs_ = new WccVetoableChangeSupport(this);

        // initialize local data
        if (defaultContext != null) { 
            setDefaultContext(defaultContext); 
        }
    }

    /**
     * Returns the value to which the specified key is mapped in this context,
     * falling back to the default context.
     * 
     * @param key The hashtable key.
     * @return The object that we want. 
     */
    public Object get(String key)
    {
        // WccAttributes stores no nulls, so null here means the key is not held locally. A default
        // context skips the fallback. On any other context, the first miss creates a
        // WccDefaultContext through getDefaultContext, which never returns null.
        Object value = super.get(key);
        if ((null == value) && !isDefaultContext() && (getDefaultContext() != null)) {
            value = getDefaultContext().get(key);
        }
        return value;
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
        boolean hasKey = super.containsKey(key);
        if ((hasKey == false) && !isDefaultContext() && (getDefaultContext() != null)) {
            hasKey = getDefaultContext().containsKey(key);
        }
        return hasKey;
    }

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
        // On a veto, the value still in effect is returned and the context is left as it was. The
        // returned value may come from the default context even when no local entry existed.
        Object oldValue = get(key);
        
        try {   
            oldValue = putVetoable(key, value);
        }
        catch (PropertyVetoException e) {
            // a vetoed change is ignored
        }
        return oldValue;
    }

    /**
     * Adds an entry into this context.
     * 
     * @param key The hashtable key.
     * @param value The hashtable value.
     * @return The previous value of the specified key in this context,
     *   or null if it did not have one.
     */
    public Object putVetoable(String key, Object value)
        throws PropertyVetoException
    {
        Object oldValue = get(key);
        // Putting null is a removal, so it goes through the same veto and change events as
        // removeVetoable.
        if (value == null) {
            removeVetoable(key);    // ignore return
        }
        else {
            if (key == null) {
                throw new NullPointerException();
            }
        
            // first we see if anyone will veto the change
            if (vpcs_ != null) {
                // Vetoes are asked before the map changes, so a PropertyVetoException leaves both
                // the entry and the listeners untouched.
                vpcs_.fireVetoableChange(this, key, oldValue, value);
            }
            
            // put the new value in the map
            super.put(key, value);
    
            // notify any common listeners
            if (pcs_ != null) {
                // This runs after the store, so listeners see the new value through get. A
                // RuntimeException from a listener reaches the caller with the new value already
                // stored. Equal non-null old and new values fire nothing.
                pcs_.firePropertyChange(this, key, oldValue, value);
            }
        }
        
        return oldValue;
    }

    /**
     * Removes the key (and its corresponding value) from this context.
     * 
     * @param key The hashtable key.
     * @return The object that we want to delete. 
     */
    public Object remove(String key)
    {
        Object oldValue = get(key);

        try {   
            oldValue = removeVetoable(key);
        }
        catch (PropertyVetoException e) {
            // a vetoed change is ignored
        }
        return oldValue;
    }

    /**
     * Removes the key (and its corresponding value) from this context.
     * 
     * @param key The hashtable key.
     * @return The object that we want to delete. 
     */
    public Object removeVetoable(String key)
        throws PropertyVetoException
    {
        // oldValue may come from the default context. In that case the veto and change events
        // still fire, super.remove finds no local entry, and get keeps returning the default value
        // afterwards.
        Object oldValue = get(key);
        if (oldValue == null) {
            return null;
        }
        
        if (key == null) {
            throw new NullPointerException();
        }

        // first we see if anyone will veto the change
        if (vpcs_ != null) {
            vpcs_.fireVetoableChange(this, key, oldValue, null);
        }
        
        // remove the value from the map
        super.remove(key);

        // notify any common listeners
        if (pcs_ != null) {
            pcs_.firePropertyChange(this, key, oldValue, null);
        }
        
        return oldValue;
    }

    /**
     * Add the default context to the context, if none is set yet.
     * 
     * @param context the context containing default 
     * 				properties. 
     */
    protected void setDefaultContext(IWccContext context)
    {
        // The first context set wins; later calls are ignored.
        if (defaultContext_ == null) {
            defaultContext_ = context;
        }
    }

    /**
     * Get the default context, creating one if none is set.
     * 
     * 
     */
    public IWccContext getDefaultContext() 
    {	
        if (defaultContext_ == null) {
            setDefaultContext(WccDefaultContext.createDefaultContext());	
        }
        return defaultContext_;
    }

    /**
     * Destroy the context including the default context.  The default
     * context is set back to being null.
     * 
     */
    public void destroy() {	
        //destroy super class first.
        super.destroy();

        // destroy the default context next.
        if (defaultContext_ != null) {
            // A default context passed to the constructor is destroyed too, even if other contexts
            // still refer to it. Their next lookup that falls back to it throws
            // NullPointerException.
            defaultContext_.destroy();
            defaultContext_ = null;
        }
        
        // With the change supports gone, listener methods do nothing, and hasListeners and
        // hasVetoableListeners return false. A later getDefaultContext creates a fresh default
        // context.
        if (pcs_ != null) {
            pcs_.destroy();
            pcs_ = null;
        }
        
        if (vpcs_ != null) {
            vpcs_.destroy();
            vpcs_ = null;
        }
    }
    

    /**
    * Add a property change listener to this context.
    * @param listener The listener to be added.
    */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if (pcs_ != null) {
            pcs_.addPropertyChangeListener(listener);
        }
    }
    

    /**
    * Remove a property change listener from this context.
    * @param listener The listener to be removed.
    */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if (pcs_ != null) {
	    pcs_.removePropertyChangeListener(listener);
        }
    }

    /**
    * Add a property change listener for a specific property to 
    * this context.
    * @param propertyName The property that triggers the listener.
    * @param listener The listener to be added.
    */
    public void addPropertyChangeListener(String propertyName, 
        PropertyChangeListener listener)
    {
        if (pcs_ != null) {
	    pcs_.addPropertyChangeListener(propertyName, listener);
        }
    }

    /**
    * Remove a property change listener for a specific property from this 
    * context.
    * @param propertyName The property that triggers the listener.
    * @param listener The listener to be removed.
    */
    public void removePropertyChangeListener(String propertyName, 
        PropertyChangeListener listener)
    {
        if (pcs_ != null) {
	    pcs_.removePropertyChangeListener(propertyName, listener);
        }
    }

    /**
     * Checks the context directly for a property.
     * 
     * @param propertyName The property to be checkd.
     * @return <code>true</code> if and only if there is at least one vetoable
     * listener tracking the property specified in this context;
     * <code>false</code> otherwise.
     */
    public boolean hasVetoableListeners(String propertyName)
    {
        if (vpcs_ != null) {
            return vpcs_.hasListeners(propertyName);
        }
        else {
            return false;
        }
    }
    
    /**
     * Remove a vetoable change listener from this context.
     * @param listener The listener to be removed.
     */
    public void removeVetoableChangeListener(VetoableChangeListener listener)
    {
        if (vpcs_ != null) {
            vpcs_.removeVetoableChangeListener(listener);
        }
    }

    /**
     * Remove a vetoable change listener for a specific property from 
     * this context.
     * @param propertyName The property that triggers the listener.
     * @param listener The listener to be removed.
     */
    public void removeVetoableChangeListener(String propertyName, 
        VetoableChangeListener listener)
    {
        if (vpcs_ != null) {
            vpcs_.removeVetoableChangeListener(propertyName, listener);
        }
    }

    /**
     * Add a vetoable change listener for a specific property to 
     * this context.
     * @param propertyName The property that triggers the listener.
     * @param listener The listener to be added.
     */
    public void addVetoableChangeListener(String propertyName, 
                                          VetoableChangeListener listener)
    {
        if (vpcs_ != null) {
            vpcs_.addVetoableChangeListener(propertyName, listener);
        }
    }

    /**
     * Add a vetoable change listener to this context.
     * @param listener The listener to be added.
     */
    public void addVetoableChangeListener(VetoableChangeListener listener)
    {
        if (vpcs_ != null) {
            vpcs_.addVetoableChangeListener(listener);
        }
    }

    /**
     * Checks the context directly for a property.
     * 
     * @param propertyName The property to be checkd.
     * @return <code>true</code> if and only if there is at least one listener
     * tracking the property specified in this context;
     * <code>false</code> otherwise.
     */
    public boolean hasListeners(String propertyName)
    {
        if (pcs_ != null) {
            return pcs_.hasListeners(propertyName);
        }
        else {
            return false;
        }
    }


    /**
     * Tells whether this context is a default context.
     * 
     * @return <code>true</code> if and only if the context is the default
     * context;
     * <code>false</code> otherwise.
     */
    protected boolean isDefaultContext()
    {
        // WccDefaultContext returns true, which stops get and containsKey from falling back to
        // another default context.
        return false;
    }

    private IWccContext defaultContext_ = null;       

    private WccPropertyChangeSupport pcs_ = null;
    
    private WccVetoableChangeSupport vpcs_ = null;

    static final long serialVersionUID = 1L;   

}

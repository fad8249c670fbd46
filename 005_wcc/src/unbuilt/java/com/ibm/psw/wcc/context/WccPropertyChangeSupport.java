package com.ibm.psw.wcc.context;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * WccPropertyChangeSupport is a utility class that can be hooked into a
 * PropertyChangeSource object to help fire WCC PropertyChange events.
 *
 * @see WccPropertyChangeEvent
 */

public class WccPropertyChangeSupport implements Serializable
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
     * Create an setter object for the property firer.
     * @param source Source that property change firer.
     */
    public WccPropertyChangeSupport(Object source)
    {
        // PropertyChangeSupport keeps the listener lists and throws NullPointerException for a
        // null source.
        pcs_ = new PropertyChangeSupport(source);
        source_ = source;
    }
    
    /**
     * After destroy, the guarded methods do nothing and hasListeners returns false. The
     * single-argument firePropertyChange has no guard and throws NullPointerException.
     */
    public void destroy()
    {
        pcs_ = null;
        source_ = null;
    }
    
    /**
     * Fire a property change event, unless the old and new values are equal.
     * @param context The context the event applies to.
     * @param propertyName Property to be fired. 
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public void firePropertyChange(IWccContext context, String propertyName, Object oldValue, Object newValue)
    {

        if (pcs_ == null) {
            return;
        }

        // Equal non-null values fire nothing. For example, replacing Boolean.TRUE with new
        // Boolean(true) is silent because equals compares contents. If either value is null, the
        // event is fired.
        if ((oldValue != null) && 
            (newValue != null) && 
            oldValue.equals(newValue)) {
            return;
        }

        WccPropertyChangeEvent pce = new WccPropertyChangeEvent(context, 
                                                                source_, 
                                                                propertyName, 
                                                                oldValue, 
                                                                newValue);
	       
        // Listeners for all properties and those registered for propertyName are both notified, in
        // the caller's thread.
        pcs_.firePropertyChange(pce);
    }

    /**
     * Fire a property change event.
     * @param wpce WccPropertyChangeEvent to be fired
     */
    public void firePropertyChange(WccPropertyChangeEvent wpce)
    {
        // Unlike the method above, this has no equality check and no null guard.
        pcs_.firePropertyChange(wpce);
    }

    /**
    * Add a property change listener to this PropertyChangeSource object.
    * @param listener	The listener to be added.
    */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if (pcs_ != null) {
	    pcs_.addPropertyChangeListener(listener);
        }
    }

    /**
    * Remove a property change listener from this PropertyChangeSource object.
    * @param listener	The listener to be removed.
    */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if (pcs_ != null) {
	    pcs_.removePropertyChangeListener(listener);
        }
    }
	
    /**
    * Add a property change listener about a named property.
    * @param propertyName the property that triggers the listener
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
    * Remove a property change listener about a named property.
    * @param propertyName the property that triggers the listener
    * @param listener	The listener to be removed.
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
    

    private PropertyChangeSupport pcs_ = null;
	/**
	 * Passed as the source of every event built here.
	 */
	private Object source_ = null;
}

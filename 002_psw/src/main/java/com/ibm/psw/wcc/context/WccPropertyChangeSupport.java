package com.ibm.psw.wcc.context;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * A utility class that can be used by context source object
 * (implementation classes implementing IWccContext interface) to manage and
 * fire property change events (WccPropertyChangeEvent).  A context source class
 * can use an instance of this class as a member field and delegate various
 * methods to this instance. This class is Serializable so
 * that it too can be included in the state of an object hierarchy that is
 * being serialized.
 * 
 */
public class WccPropertyChangeSupport implements Serializable {
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * Construct a WccPropertyChangeSupport object.
     * 
     * @param source_ the object to be used as the source for
     *        generated property change events
     */
    public WccPropertyChangeSupport(Object source_) {
        // create a PropertyChangeSupport instance to which we will delegate 
        //  all final handling of the events.
        pcs_ = new PropertyChangeSupport(source_);
        // Kept separately because events are built here rather than by PropertyChangeSupport, and
        // each event needs this source as well as the changing context.
        this.source_= source_;
    }

    /**
     * Null out (for garbage collection) all the fields and members of the 
     * support class.
     */
    public void destroy() {
        // Null out all the fields and members to facilitate garbage collection
        pcs_ = null;
        // After this, adding, removing and firing through the context overload do nothing, and
        // hasListeners returns false.
        source_ = null;
    }

    /**
     * This implementation will create a WccPropertyChangeEvent reporting
     * the specified property change.  The 'source' to be used for the event
     * will be the source given to the constructor.  It will then locate any
     * property change listeners and fire the event to them.
     * 
     *
     * @param context the context whose property is changed
     * @param propertyName String name of the property.
     * @param oldValue Object value before the change.
     * @param newValue Object value after the change.
     */
    public void firePropertyChange(IWccContext context, String propertyName, Object oldValue, Object newValue) {
        if (pcs_ == null)
            return;
        // Equal non-null values are not a change. A null on either side always fires, so a key
        // with no prior value, or a removal, is always reported. Example: putting "a" twice under
        // one key fires once.
        if (oldValue != null && newValue != null && oldValue.equals(newValue)) 
            return;

        WccPropertyChangeEvent event =
            new WccPropertyChangeEvent(
                    context, 
                    source_, 
                    propertyName, 
                    oldValue, 
                    newValue);
        // Goes to the general listeners and to those registered for this property name. Listeners
        // receive this WccPropertyChangeEvent instance and can cast to it to call getContext.
        pcs_.firePropertyChange(event);
    }

    /**
     * Fire a WccPropertyChangeEvent indicating a property value change
     * to all the property change listeners.
     */
    public void firePropertyChange(WccPropertyChangeEvent event) {
        // Precondition: destroy has not been called, as pcs_ is used here without a check.
        pcs_.firePropertyChange(event);
    }

      /**
       * Add a PropertyChangeListener to the listener list.  A delegate to
       * the PropertyChangeSupport held by this instance.
       * 
       * @param listener The PropertyChangeListener to be added
       */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.addPropertyChangeListener(listener);
    }

      /**
       * Remove a PropertyChangeListener from the listener list.
       * A delegate to the PropertyChangeSupport held by this instance.
       * 
       * @param listener the PropertyChangeListener to be removed.
       */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.removePropertyChangeListener(listener);
    }

      /**
       * Add a PropertyChangeListener associated with a specific property
       * name to the listener list.  A delegate to the PropertyChangeSupport
       *held by this instance.
       * 
       * @param propertyName the property name for which notifications will be sent
       *            to the supplied listener
       * @param listener The PropertyChangeListener to be added
       */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.addPropertyChangeListener(propertyName, listener);
    }

      /**
       * Remove a PropertyChangeListener associated with a specific property
       * name from the listener list. A delegate to the PropertyChangeSupport
       * held by this instance.
       * 
       * @param propertyName the property name for which a listener was registered
       * @param listener the PropertyChangeListener to be removed
       */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.removePropertyChangeListener(propertyName, listener);
    }

      /**
       * Check whether any listeners are currently registered for a specific 
     * property
       * 
       * @param propertyName the property name for which listeners are to be 
     * checked
       */
    public boolean hasListeners(String propertyName) {
        // True if any general listener exists, whatever the name.
        if (pcs_ != null)
            return pcs_.hasListeners(propertyName);
        return false;
    }
    
    /**
     * The PropertyChangeSupport member that will be delegated to to perform
     * the invoking/management of these interfaces.
     */
    private PropertyChangeSupport pcs_ = null;
    /**
     * The object to be used as the source in the generated WccPropertyChangeEvent.
     */
    private Object source_ = null;
}

package com.ibm.psw.wcc.context;

import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A utility class that can be used by context source object
 * (implementation classes implementing IWccContext interface) to manage and
 * fire vetoable change events (WccPropertyChangeEvent).  A context source class
 * can use an instance of this class as a member field and delegate various
 * methods to this instance. This class is Serializable so
 * that it too can be included in the state of an object hierarchy that is
 * being serialized.
 * 
 */
public class WccVetoableChangeSupport implements Serializable {
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

/**
 * listeners is transient and written by hand in writeObject, keeping only Serializable entries.
 * children is serialized by default; its values are instances of this class, so their listeners go
 * through the same hand-written path.
 */
private transient Vector listeners;
private Hashtable children;
private Object source;
static final long serialVersionUID = 1L;

/**
 * Constructs a <code>WccVetoableChangeSupport</code> object.
 *
 * @param sourceBean  The bean to be given as the source for any events.
 */

public WccVetoableChangeSupport(Object sourceBean) {
    // Every event carries this source and the event constructor rejects null, so it is checked up
    // front. Per-property children share the same source.
    if (sourceBean == null) {
        throw new NullPointerException();
    }
    source = sourceBean;
}

/**
 * Add a VetoableChangeListener to the listener list.
 * The listener is registered for all properties.
 *
 * @param listener  The VetoableChangeListener to be added
 */

public synchronized void addVetoableChangeListener(
			VetoableChangeListener listener) {
    // Duplicates are kept: a listener added twice is called twice, and each remove takes out only
    // the first occurrence.
    if (listeners == null) {
	listeners = new Vector();
    }
    listeners.addElement(listener);
}

/**
 * Remove a VetoableChangeListener from the listener list.
 * This removes a VetoableChangeListener that was registered
 * for all properties.
 *
 * @param listener  The VetoableChangeListener to be removed
 */

public synchronized void removeVetoableChangeListener(
			VetoableChangeListener listener) {
    if (listeners == null) {
	return;
    }
    listeners.removeElement(listener);
}

/**
 * Add a VetoableChangeListener for a specific property.  The listener
 * will be invoked only when a call on fireVetoableChange names that
 * specific property.
 *
 * @param propertyName  The name of the property to listen on.
 * @param listener  The VetoableChangeListener to be added
 */

public synchronized void addVetoableChangeListener(
			String propertyName,
			VetoableChangeListener listener) {
    if (children == null) {
	children = new Hashtable();
    }
    // Per-property listeners live in a child support keyed by name. Hashtable refuses a null key,
    // so a null propertyName throws NullPointerException.
    WccVetoableChangeSupport child = (WccVetoableChangeSupport)children.get(propertyName);
    if (child == null) {
	child = new WccVetoableChangeSupport(source);
	children.put(propertyName, child);
    }
    child.addVetoableChangeListener(listener);
}

/**
 * Remove a VetoableChangeListener for a specific property.
 *
 * @param propertyName  The name of the property that was listened on.
 * @param listener  The VetoableChangeListener to be removed
 */

public synchronized void removeVetoableChangeListener(
			String propertyName,
			VetoableChangeListener listener) {
    if (children == null) {
	return;
    }
    WccVetoableChangeSupport child = (WccVetoableChangeSupport)children.get(propertyName);
    // Emptied children stay in the table; hasListeners checks their list rather than their
    // presence.
    if (child == null) {
	return;
    }
    child.removeVetoableChangeListener(listener);
}

/**
 * Report a vetoable property update to any registered listeners.  If
 * anyone vetoes the change, a reverting event is sent to the listeners
 * already notified and the veto is rethrown.
 *
 * @param context  The context where the change occurs.
 * @param propertyName  The programmatic name of the property
 *		that is about to change..
 * @param oldValue  The old value of the property.
 * @param newValue  The new value of the property.
 * @exception PropertyVetoException  if the recipient wishes the property
 *              change to be rolled back.
 */
public void fireVetoableChange(IWccContext context, 
			       String propertyName,
			       Object oldValue, 
			       Object newValue) throws PropertyVetoException {
    // Skips building the event when nothing is registered.
    if (listeners == null && children == null) {
	return;
    }
    fireVetoableChange(new WccPropertyChangeEvent(context, source, propertyName, 
						 oldValue, newValue));
}

/**
 * Report a reverted property update to any registered listeners.
 *
 * This method doesn't throw an exception when any of listeners'
 * vetoableChange methods vetoed the change. Please note that calling this
 * method may cause listeners' vetoableChange methods to be invoked more than
 * once. It is intended to be used when a listener vetoed the change and also 
 * this listener has changed the property to its own expectation.
 * 
 * @param context  The context where the change occurs.
 * @param propertyName  The programmatic name of the property
 *		that is about to change..
 * @param oldValue  The old value of the property.
 * @param newValue  The new value of the property.
 */
public void fireVetoedChangeReversion(IWccContext context,
                    String propertyName,
                    Object oldValue, 
                    Object newValue) {
    if (listeners == null && children == null) {
    return;
    }
    fireVetoedChangeReversion(new WccPropertyChangeEvent(context, source, propertyName, 
                         oldValue, newValue));
}

/**
 * Report a vetoable integer property update to any registered listeners.
 *
 * @param context  The context where the change occurs.
 * @param propertyName  The name of the property that is about to change.
 * @param oldValue  The old value of the property.
 * @param newValue  The new  value of the property.
 * 
 * @exception PropertyVetoException  if the recipient wishes the property
 *      change to be rolled back.
 */
public void fireVetoableChange(IWccContext context, 
			       String propertyName,
			       int oldValue, 
			       int newValue) throws PropertyVetoException {
    // Equal primitives are not a change, checked before boxing.
    if (oldValue == newValue) {
	return;
    }
    fireVetoableChange(context, propertyName, new Integer(oldValue), new Integer(newValue));
}

/**
 * Report a vetoable boolean property update to any registered listeners.
 *
 * @param context  The context where the change occurs.
 * @param propertyName  The name of the property that is about to change.
 * @param oldValue  The old value of the property.
 * @param newValue  The new  value of the property.
 * 
 * @exception PropertyVetoException  if the recipient wishes the property
 *      change to be rolled back.
 */
public void fireVetoableChange(IWccContext context, 
			       String propertyName,
			       boolean oldValue, 
			       boolean newValue) throws PropertyVetoException {
    if (oldValue == newValue) {
	return;
    }
    fireVetoableChange(context, propertyName, new Boolean(oldValue), new Boolean(newValue));
}

/**
 * Fire an existing WccPropertyChangeEvent to any registered vetoers. 
 * If the change is vetoed then <i>undo</i> the change.
 *
 * @param tce  The WccPropertyChangeEvent to be fired.
 */
public void fireVetoableChange(WccPropertyChangeEvent tce) throws PropertyVetoException {
    Object oldValue = tce.getOldValue();
    Object newValue = tce.getNewValue();
    String propertyName = tce.getPropertyName();
    if (oldValue != null && newValue != null && oldValue.equals(newValue)) {
	return;
    }

    // Index of the last general listener already told of the change, or -1 when none. If the loop
    // finishes, it reaches the size and the decrement leaves the last index, so a veto from a
    // per-property listener reverts every general listener. Example: with three general listeners
    // and a veto from the second (index 1), listeners 0 and 1 get the revert; listener 2 never saw
    // the change.
    int listenerSize = -1; 
    Vector targets = null;
    WccVetoableChangeSupport child = null;

    // Snapshot under the lock, then call listeners outside it. This lets a listener add or remove
    // listeners during dispatch without changing the list being walked.
    synchronized (this) {
        if (listeners != null) {
            targets = (Vector)listeners.clone();
        }
        if (children != null && propertyName != null) { 	
            child = (WccVetoableChangeSupport)children.get(propertyName);
        }
    }

    if (targets == null && child == null) {
        return;
    }

    try {
	if (targets != null) {
	    // Tell the general listeners.
	    for (listenerSize = 0; listenerSize < targets.size(); listenerSize++) {
		VetoableChangeListener target =
		    (VetoableChangeListener)targets.elementAt(listenerSize);
		target.vetoableChange(tce);
	    }
	    listenerSize--;
	}
	// Per-property listeners are told after the general ones. The child reverts its own listeners
	// before rethrowing, so the handler below reverts only general listeners.
	if (child != null) {
	    // Tell the listeners for this specific property.
	    child.fireVetoableChange(tce);
	}

    } catch (PropertyVetoException veto) {
	// Create an event to revert everyone.
	WccPropertyChangeEvent revert = new WccPropertyChangeEvent(tce.getContext(), 
								  source, propertyName, newValue, oldValue);
	// Only tell the people who have already seen the bad value, notice
	// that the listener who throws the exception will get this event too.
	for (int i = 0; i <= listenerSize; i++) {
	    VetoableChangeListener target =
		(VetoableChangeListener)targets.elementAt(i);
	    try {
		target.vetoableChange(revert);
	    } catch (PropertyVetoException ignored) {
		// The listener can't veto the reversion.
	    }
	}
	// Rethrown so the caller stops before storing the new value.
	throw veto; // Throw the vetoed veto.
    }
}

/**
 * Fire an existing WccPropertyChangeEvent to any registered listeners
 * without allowing them to veto it.  This method doesn't throw an exception
 * when any of listeners' vetoableChange methods vetoed the change. Please note
 * that calling this method may cause listeners' vetoableChange methods to be
 * invoked more than once. It is intended to be used when a listener vetoed the
 * change and also this listener has changed the property to its own expectation.
 * 
 * @param revertEvent The event to be reverted
 */
public void fireVetoedChangeReversion(WccPropertyChangeEvent revertEvent) {
    Object oldValue = revertEvent.getOldValue();
    Object newValue = revertEvent.getNewValue();
    String propertyName = revertEvent.getPropertyName();
    if (oldValue != null && newValue != null && oldValue.equals(newValue)) {
        return;
    }
        
    Vector targets = null;
    WccVetoableChangeSupport child = null;

    synchronized (this) {
        if (listeners != null) {
            targets = (Vector)listeners.clone();
        }
        if (children != null && propertyName != null) {     
            child = (WccVetoableChangeSupport)children.get(propertyName);
        }
    }
    
    // Every listener is told, even after one objects; vetoes are dropped rather than stopping the
    // loop.
    if (targets != null) {
        // Tell the general listeners.
        for (int i = 0; i < targets.size(); i++) {
            VetoableChangeListener target =
                (VetoableChangeListener)targets.elementAt(i);
            try {
                target.vetoableChange(revertEvent);
            } catch (PropertyVetoException ignored) {
                // The listener can't veto the reversion.
            }
        }
    }
    if (child != null) {
        // Tell the listeners for this specific property.
        child.fireVetoedChangeReversion(revertEvent);
    }
}

/**
 * Check if there are any listeners for a specific property.
 *
 * @param propertyName  the property name.
 * @return true if there are one or more listeners for the given property
 */

public synchronized boolean hasListeners(String propertyName) {
    // A general listener counts for any name. Once a per-property listener has been added,
    // propertyName must not be null, because Hashtable.get rejects it.
    if (listeners != null && !listeners.isEmpty()) {
	// there is a generic listener
	return true;
    }
    if (children != null) {
	WccVetoableChangeSupport child = (WccVetoableChangeSupport)children.get(propertyName);
	if (child != null && ( child.listeners != null))
	    return !child.listeners.isEmpty();
    }
    return false;
}

/**
 * Null out all the fields and members to facilitate garbage collection.
 */
public void destroy() {
    // After this, firing returns at once because both listener holders are null.
    listeners = null;
    children = null;
    source = null;
}

	/**
	 * Order matters: default fields, then each Serializable listener, then a null end marker that
	 * readObject reads up to. Listeners that are not Serializable are left out of the stream.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		s.defaultWriteObject();
		
		// Serialize only the listeners that are Serializable, followed by a null marker
		Vector  v = null;
		synchronized (this) {
			if (listeners != null) {
				v = (Vector) listeners.clone();
			}
		}
		
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
			    VetoableChangeListener l = (VetoableChangeListener) v.elementAt(i);
			    // A null entry fails the instanceof test, so it is never written and cannot be
			    // mistaken for the end marker.
			    if (l instanceof Serializable) {
			    	s.writeObject(l);
			    }
			}
		}
	    s.writeObject(null);
	}

	private void readObject(ObjectInputStream s)
  throws ClassNotFoundException, IOException {
		s.defaultReadObject();

		// Read the Serializable listeners until the null marker and register them again
		Object listenerOrNull;
	    while (null != (listenerOrNull = s.readObject())) {
		    // Re-adding recreates the transient Vector, which is null after default
		    // deserialization.
		    this.addVetoableChangeListener((VetoableChangeListener) listenerOrNull);
	    }
	}
}

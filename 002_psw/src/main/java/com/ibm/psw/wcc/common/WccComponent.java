package com.ibm.psw.wcc.common;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.IWccPropertyChangeSource;
import com.ibm.psw.wcc.context.WccPropertyChangeSupport;
import com.ibm.psw.wcc.context.WccVetoableChangeSupport;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

/**
 * Component class that implements context property change behavior
 */
public class WccComponent extends WContainer 
                          implements IWccPropertyChangeSource,
                                     IUilServiceabilitySet
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
				    "PS for the Web\n" +
				    "(C)Copyright IBM Corp 2000,2006\n" +    
				    "All rights reserved\n" +
				    "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";
	
	public WccComponent()
	{
		// Delegates with Id.NONE so that both constructors create the change supports.
		this(Id.NONE);
	}

	/**
	 * WccComponent constructor.
	 *
	 * @param id the id of the new component
	 */
	public WccComponent(Id id)
	{
		super(id);

		// The listener methods and setContextProperty dereference these fields without null
		// checks, so they must be created before any listener is added.
		pcs_ = new WccPropertyChangeSupport(this);
		vcs_ = new WccVetoableChangeSupport(this);
	}

	/**
	 * Destroys the component
	 */
	public void destroy()
	{
		super.destroy();
		// After destroy the supports are null. Listener methods and setContextProperty must not be
		// called then, while firePropertyChange still runs because it checks pcs_.
		pcs_ = null;
		vcs_ = null;
	}

	/**
	 * Adds a vetoable property change listener
	 */
	public void addVetoableChangeListener(final VetoableChangeListener listener)
	{
		vcs_.addVetoableChangeListener(listener);
	}
	
	/**
	 * Removes a vetoable property change listener
	 */
	public void removeVetoableChangeListener(final VetoableChangeListener listener)
	{
		vcs_.removeVetoableChangeListener(listener);
	}
	
	/**
	 * Adds a vetoable property change listener for a specific property
	 */
	public void addVetoableChangeListener(final String propertyName, final VetoableChangeListener listener)
	{
		vcs_.addVetoableChangeListener(propertyName, listener);
	}
	
	/**
	 * Removes a vetoable property change listener for a specific property
	 */
	public void removeVetoableChangeListener(final String propertyName, final VetoableChangeListener listener)
	{
		vcs_.removeVetoableChangeListener(propertyName, listener);
	}
	
	/**
	 * Checks whether there are any listeners for a property
	 */
	public boolean hasVetoableListeners(final String propertyName)
	{
		return vcs_.hasListeners(propertyName);
	}

	/**
	 * Adds a property change listener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pcs_.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a property change listener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pcs_.removePropertyChangeListener(listener);
	}

	/**
	 * Adds a property change listener for a named property.
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		pcs_.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes a property change listener for a named property.
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		pcs_.removePropertyChangeListener(propertyName, listener);
	}
	
	/**
	 * Checks whether there are any listeners for a property
	 */
	public boolean hasListeners(String propertyName) {
		return pcs_.hasListeners(propertyName);
	}
	
	/**
	 * Fires a property change event.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue, boolean markDirty) 
	{
		// The same reference, including both null, counts as no change: no event fires and dirty
		// is left alone.
		if ( oldValue == newValue ) return;
		if (pcs_ != null) pcs_.firePropertyChange(null, propertyName, oldValue, newValue);
		// A change to "dirty" itself never re-marks the component dirty. Values that are distinct
		// objects but equal(), such as two "a" strings built separately, still fire an event but
		// do not set dirty.
		if ( markDirty && propertyName != null && ! propertyName.equals( "dirty" )) {
			if ( oldValue == null || newValue == null || ! oldValue.equals(newValue) )
				setDirty( true );
		}
	}
	
	/**
	 * Gets this component's property change support.
	 */
	protected WccPropertyChangeSupport getPropertyChangeSupport() {
		return pcs_;
	}
		
	/**
	 * Gets this component's vetoable change support.
	 */
	protected WccVetoableChangeSupport getVetoableChangeSupport() {
		return vcs_;
	}
		
	/**
	 * Sets a property value in the context.
	 *
	 * <p>This method implements the mechanics of an IWccContextUser
	 * by firing vetoable and property change events and making sure
	 * that the value is actually set before firing the actual
	 * property change event.</p>
	 *
	 * @param context The context to store the property value in
	 * @param propertyName The name of the property to change
	 * @param value the new value for the property
	 */
	public void setContextProperty(IWccContext context, String propertyName, Object value) {
		// Nothing happens when old and new are both null or equal().
		Object oldValue = context.get(propertyName);
		if (value == null && oldValue == null)
			return;
		if (value == null || oldValue == null || !value.equals(oldValue)) {
			try {
				// Vetoable listeners run before the value is stored. A veto returns with the
				// context untouched and no change event.
				vcs_.fireVetoableChange(context, propertyName, oldValue, value);
			} catch (PropertyVetoException e) {
				return;
			}
			try {
				// The context itself may still refuse the put. Listeners have already approved the
				// change, so the reversion event, with old and new swapped, reports that it was
				// undone. This class does not mark itself dirty here.
				context.putVetoable(propertyName, value);
				pcs_.firePropertyChange(context, propertyName, oldValue, value);
			} catch (PropertyVetoException e) {
				vcs_.fireVetoedChangeReversion(context, propertyName, value, oldValue);
			}
	  }
	}
	
	/**
	 * Set an <code>Object</code> that serves as a contract between a serviceability
	 * class and the class it is performing the work for. 
	 * This default implementation replaces the previously set object in the
	 * serviceability helper.
	 * @param serviceObj The service object to register
	 *
   */
    public void setServiceability(IUilServiceability serviceObj){
    	// Removes the previously set object (null on the first call) before adding the new one, so
    	// repeated calls replace rather than accumulate.
    	getServiceabilityHelper().removeServiceability(serviceObj_);
    	serviceObj_ = serviceObj;
    	getServiceabilityHelper().addServiceability(serviceObj_);
    }
	
	/**
	 * Gets the serviceability helper, creating it on first use.
	 *
	 * @return serviceHelper_ 
	 */
	public WccServiceabilityHelper getServiceabilityHelper(){
		// Created only on first use.
		if ( serviceHelper_ == null ){
			serviceHelper_ = new WccServiceabilityHelper();
		}
		return serviceHelper_;
	}

	private WccServiceabilityHelper serviceHelper_ = null;
	private IUilServiceability serviceObj_ = null;
	private WccPropertyChangeSupport pcs_ = null;
	private WccVetoableChangeSupport vcs_ = null;
}

package com.ibm.psw.wcc.common;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.IWccPropertyChangeSource;
import com.ibm.psw.wcc.context.WccPropertyChangeSupport;
import com.ibm.psw.wcc.context.WccVetoableChangeSupport;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

/** 
 * Container support for context property changes.
 */
public class WccContainer extends WContainer 
                          implements IWccPropertyChangeSource,
                                     IUilServiceabilitySet
{

		public WccContainer()	{
			// Delegates with Id.NONE so that both constructors create the change supports.
			this(Id.NONE);
		}
	  
	/**
	 * WccContainer constructor.
	 *
	 * @param id the id of the new component
	 */	
	public WccContainer(Id id) {
		super(id);
		// Listener methods below use these fields without null checks, so they must exist before
		// any listener is added.
		pcs_ = new WccPropertyChangeSupport(this);
		vcs_ = new WccVetoableChangeSupport(this);
	}

	/**
	 * Destroys the component
	 */
	public void destroy() {
		super.destroy();
		// After destroy, listener methods and setContextProperty must not be called; only
		// firePropertyChange checks for null.
		pcs_ = null;
		vcs_ = null;
	}

	/**
	 * Adds a vetoable property change listener
	 */
	public void addVetoableChangeListener(final VetoableChangeListener listener) {
		vcs_.addVetoableChangeListener(listener);
	}
	
	/**
	 * Removes a vetoable property change listener
	 */
	public void removeVetoableChangeListener(final VetoableChangeListener listener) {
		vcs_.removeVetoableChangeListener(listener);
	}
	
	/**
	 * Adds a vetoable property change listener for a specific property
	 */
	public void addVetoableChangeListener(final String propertyName, final VetoableChangeListener listener) {
		vcs_.addVetoableChangeListener(propertyName, listener);
	}
	
	/**
	 * Removes a vetoable property change listener for a specific property
	 */
	public void removeVetoableChangeListener(final String propertyName, final VetoableChangeListener listener) {
		vcs_.removeVetoableChangeListener(propertyName, listener);
	}
	
	/**
	 * Checks whether there are any listeners for a property
	 */
	public boolean hasVetoableListeners(final String propertyName) {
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
	 * Fires a property change event.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue, boolean markDirty) 
	{
		// The same reference, including both null, means no change: nothing fires and dirty is
		// left alone.
		if ( oldValue == newValue ) return;
		if (pcs_ != null) pcs_.firePropertyChange(null, propertyName, oldValue, newValue);
		// A change to "dirty" itself never re-marks dirty. Equal but distinct values fire an event
		// without setting dirty.
		if ( markDirty && propertyName != null && ! propertyName.equals( "dirty" )) {
			if ( oldValue == null || newValue == null || ! oldValue.equals(newValue) )
			setDirty( true );
		}
	}
		
	/**
	 * Unlike WccComponent, this is protected and marks the container dirty after a successful
	 * store.
	 */
	protected void setContextProperty(IWccContext context, String propertyName, Object value) {
		Object oldValue = context.get(propertyName);
		if (value == null && oldValue == null)
			return;
		if (value == null || oldValue == null || !value.equals(oldValue)) {
			try {
				// A veto here leaves the context untouched and fires nothing further.
				vcs_.fireVetoableChange(context, propertyName, oldValue, value);
			} catch (PropertyVetoException e) {
				return;
			}
			try {
				// If the context refuses the put, the reversion event tells the listeners that
				// already approved the change that it was undone.
				context.putVetoable(propertyName, value);
				pcs_.firePropertyChange(context, propertyName, oldValue, value);
				// Reached only after the put and the change event succeed, so a refused put leaves
				// dirty unchanged.
				setDirty(true);
			} catch (PropertyVetoException e) {
				vcs_.fireVetoedChangeReversion(context, propertyName, value, oldValue);
			}
	  }
	}
	
	/**
	 * Add a component to this component before the given child component.
	 *
	 * <p>The component is automatically marked dirty when the added component
	 * is dirty</p>
	 */
	protected void addImpl(final WComponent component, final int before) {
		super.addImpl(component, before);
		// One listener, created on the first add, is shared by all children; it marks this
		// container dirty, not the child.
		if (changeListener_ == null) changeListener_ = new EChangeListener(this);
		// Registered only for "dirty", so a child becoming dirty propagates upward.
		component.addPropertyChangeListener( "dirty", changeListener_ );		
	}

	/**
	 * Removes a component.
	 *
	 * <p>Also removes this object as a dirty attribute listener from
	 * the component.</p>
	 */
	protected void removeImpl(final WComponent component) {
		// Null only if nothing was ever added, in which case there is no registration to remove.
		if (changeListener_ != null) {
			component.removePropertyChangeListener( "dirty", changeListener_ );
		}
		super.removeImpl(component);
	}
	
	/**
	 * Inner class that propagates the dirty state of child components.
	 *
	 */
	protected class EChangeListener implements PropertyChangeListener {	
		
		/**
		 * EChangeListener constructor.
		 *
		 * @param comp_ component being listened to
		 */
		public EChangeListener(WComponent comp_) {
			// comp_ is the container to mark. Only a change to Boolean TRUE propagates, so a child
			// turning clean leaves the container dirty.
			this.comp_ = comp_;
		}
		
		/**
		 * Property change handler.
		 */
		public void propertyChange(PropertyChangeEvent event) {	
			// dirty property was changed and dirty is true
			// set the comp to dirty
			if ( event.getPropertyName().equals( "dirty" ) && event.getNewValue() != null && event.getNewValue() instanceof Boolean && (Boolean)event.getNewValue() )
			  comp_.setDirty( true);						 		
		}
		
		private WComponent comp_ = null;		

	}
	
	/**
	 * Created lazily by getServiceabilityHelper; read it only through that method.
	 */
	private WccServiceabilityHelper serviceHelper_ = null;
	private IUilServiceability serviceObj_ = null;

	private EChangeListener changeListener_ = null;
	private WccPropertyChangeSupport pcs_ = null;
	private WccVetoableChangeSupport vcs_ = null;
	
	/**
	 * Set an <code>Object</code> that serves as a contract between a serviceability
	 * class and the class it is performing the work for. 
	 * This default implementation replaces the previously set object in the
	 * serviceability helper.
	 * @param serviceObj The service object you want to register
	 *
   */
    public void setServiceability(IUilServiceability serviceObj){
    	// Removes the previous object (null on the first call) before adding the new one, so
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
		if ( serviceHelper_ == null ){
			serviceHelper_ = new WccServiceabilityHelper();
		}
		return serviceHelper_;
	}  
	
}

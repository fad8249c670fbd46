package com.ibm.psw.wcc.common;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.IWccPropertyChangeSource;
import com.ibm.psw.wcc.context.WccPropertyChangeSupport;
import com.ibm.psw.wcc.context.WccVetoableChangeSupport;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;

/**
 * The WccPage class supports dirty attribute sensing and context
 * property change behavior
 */
public class WccPage extends WPage 
                     implements IWccPropertyChangeSource,IUilServiceabilitySet
{ 	

	public WccPage()	{
		// All four constructors create both change supports, either directly or by delegation.
		this(Id.NONE);
	}
  
	public WccPage(Id id)	{
		super(id);
		pcs_ = new WccPropertyChangeSupport(this);
		vcs_ = new WccVetoableChangeSupport(this);
	}
	
	public WccPage(String name)	{
		// Id.NONE is used when only a name is given.
		this(Id.NONE, name);
	}
	
	public WccPage(Id id, String name)	{
		super(id, name);
		pcs_ = new WccPropertyChangeSupport(this);
		vcs_ = new WccVetoableChangeSupport(this);
	}

	/**
	 * Destroys the component
	 */
	public void destroy() {
		// Every use of pcs_ and vcs_ in this class checks for null. After destroy, listener calls
		// do nothing and hasListeners and hasVetoableListeners return false.
		super.destroy();
		pcs_ = null;
		vcs_ = null;
	}

	/**
	 * Adds a vetoable property change listener
	 */
	public void addVetoableChangeListener(final VetoableChangeListener listener) {
		if ( vcs_ != null )
		  vcs_.addVetoableChangeListener(listener);
	}
	
	/**
	 * Removes a vetoable property change listener
	 */
	public void removeVetoableChangeListener(final VetoableChangeListener listener) {
		if ( vcs_ != null )
			vcs_.removeVetoableChangeListener(listener);
	}
	
	/**
	 * Adds a vetoable property change listener for a specific property
	 */
	public void addVetoableChangeListener(final String propertyName, final VetoableChangeListener listener) {
		if ( vcs_ != null )
			vcs_.addVetoableChangeListener(propertyName, listener);
	}
	
	/**
	 * Removes a vetoable property change listener for a specific property
	 */
	public void removeVetoableChangeListener(final String propertyName, final VetoableChangeListener listener) {
		if ( vcs_ != null )
			vcs_.removeVetoableChangeListener(propertyName, listener);
	}
	
	/**
	 * Checks whether there are any listeners for a property
	 */
	public boolean hasVetoableListeners(final String propertyName) {
		// A destroyed page reports no listeners instead of failing.
		if ( vcs_ != null )
			return vcs_.hasListeners(propertyName);
		else
		  return false;
	}

	/**
	 * Adds a property change listener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if ( pcs_ != null )
		  pcs_.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a property change listener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if ( pcs_ != null )
		  pcs_.removePropertyChangeListener(listener);
	}

	/**
	 * Adds a property change listener for a named property.
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if ( pcs_ != null )
		  pcs_.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes a property change listener for a named property.
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if ( pcs_ != null )
		  pcs_.removePropertyChangeListener(propertyName, listener);
	}
	
	/**
	 * Checks whether there are any listeners for a property
	 */
	public boolean hasListeners(String propertyName) {
		// A destroyed page reports no listeners instead of failing.
		if ( pcs_ != null )
		  return pcs_.hasListeners(propertyName);
		else
		  return false;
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
		
	protected void setContextProperty(IWccContext context, String propertyName, Object value) {
		Object oldValue = context.get(propertyName);
		if (value == null && oldValue == null)
			return;
		// Runs only when old and new differ by null or equal().
		if (value == null || oldValue == null || !value.equals(oldValue)) {
			try {
				// With vcs_ null no veto check runs, and the put still proceeds.
				if ( vcs_ != null )
				  vcs_.fireVetoableChange(context, propertyName, oldValue, value);
			} catch (PropertyVetoException e) {
				return;
			}
			try {
				// If the context refuses the put, the reversion event tells the listeners that
				// approved the change that it was undone.
				context.putVetoable(propertyName, value);
				if ( pcs_ != null )
				  pcs_.firePropertyChange(context, propertyName, oldValue, value);
				// Marks dirty even when pcs_ is null, provided the put succeeded.
				setDirty(true);
			} catch (PropertyVetoException e) {
				if ( vcs_ != null )
				  vcs_.fireVetoedChangeReversion(context, propertyName, value, oldValue);
			}
	  }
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
	 * Add a component to this container before the given child component.
	 *
	 * <p>The component is automatically marked dirty when the added component
	 * is dirty</p>
	 */
	protected void addImpl(final WComponent component, final int before) {
		super.addImpl(component, before);
		// One listener, created on the first add, is shared by all children; a child turning dirty
		// marks this page dirty.
		if (changeListener_ == null) changeListener_ = new EChangeListener(this);
		component.addPropertyChangeListener( "dirty", changeListener_ );		
	}

	/**
	 * Removes a component.
	 *
	 * <p>Also removes this object as a dirty attribute listener from
	 * the component.</p>
	 */
	protected void removeImpl(final WComponent component) {
		// Null only if nothing was ever added, so there is no registration to remove.
		if (changeListener_ != null) {
			component.removePropertyChangeListener( "dirty", changeListener_ );
		}
		super.removeImpl(component);
	}
	
	/**
	 * Inner class that propagates the dirty state of child components.
	 *
	 */
	protected class EChangeListener implements PropertyChangeListener, Serializable {	
		
		/**
		 * EChangeListener constructor.
		 *
		 * @param comp_ component being listened to
		 */
		public EChangeListener(WComponent comp_) {
			// Unlike WccContainer's listener, this one is Serializable. As an inner class it also
			// carries a reference to the enclosing page.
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
	 * @param serviceObj The service object to register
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

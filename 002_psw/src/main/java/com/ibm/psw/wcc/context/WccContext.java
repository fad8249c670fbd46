package com.ibm.psw.wcc.context;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

/**
 * @see com.ibm.psw.wcc.context.IWccContextKeys
 * @see com.ibm.psw.wcc.context.IWccContext
 * 
 */
public class WccContext extends WccAttributes implements IWccContext {
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

	/**
	 * Default constructor.
	 */
	public WccContext() {
		initTaskContext(null);
	}

	/**
	 * Constructor that creates <code>WccContext</code> with an default context
	 * specified.
	 */
	public WccContext(IWccContext context) {
		initTaskContext(context);
	}

	/**
	 * Called from both constructors, so an override in a subclass runs before that subclass's own
	 * field initializers. The change supports are created only here. An override that does not
	 * call this version leaves them null; then no events fire and registering listeners does
	 * nothing.
	 */
	protected void initTaskContext(IWccContext context)
	{
		pcs_ = new WccPropertyChangeSupport(this);
		vpcs_ = new WccVetoableChangeSupport(this);
		
		if (context != null)
			setDefaultContext(context);
	}
	
	/**
     * @see com.ibm.psw.wcc.context.IWccContext#get
	 */
	public Object get(String key) {
		Object value = super.get(key);
		// A stored value is never null, so null means absent. The isDefaultContext check keeps a
		// default context from creating and consulting its own default, which would recurse
		// without end on a missing key.
		if (value == null && !isDefaultContext()) {
			// look into the default context
			if ( getDefaultContext() != null )
				value = getDefaultContext().get(key);
		}
		return value;
	}

    /**
     * @see com.ibm.psw.wcc.context.IWccContext#containsKey
     */
    public boolean containsKey(String key) {
        boolean containsKey = super.containsKey(key);
        if ( !containsKey && !isDefaultContext() ) {
            if ( getDefaultContext() != null )
                containsKey = getDefaultContext().containsKey(key);
        }
        return containsKey;
    }

	/**
     * @see com.ibm.psw.wcc.context.IWccContext#put
     */
	public Object put(String key, Object value){
		
		// Read first so that, when a listener vetoes, the current value is returned. The veto is
		// swallowed and the stored value is left as it was.
		Object oldValue = get(key);
		try{
			oldValue = putVetoable(key, value);
		}catch(PropertyVetoException e){
			
		};		
		return oldValue;
	}

	/**
     * @see com.ibm.psw.wcc.context.IWccContext#putVetoable
	 */
	public Object putVetoable(String key, Object value) throws PropertyVetoException{
		// This includes the default context's value, so it can be returned although the key was
		// never set here. Example: on a new WccContext, putting "x" under
		// "IWccCanvasProperties.CANVAS_TITLE" returns "" from the default context.
		Object oldValue = get(key);
		if (value == null) {
			removeVetoable(key);
		}else{
			if (key == null)
				throw new NullPointerException();
			// Vetoers run before the store, so a veto propagates out before super.put and leaves
			// the map unchanged. Property change listeners are told only after the store succeeds.
			if (vpcs_ != null) 
				vpcs_.fireVetoableChange(this, key, oldValue, value);
		    super.put(key, value);
			if (pcs_ != null)
				pcs_.firePropertyChange(this, key, oldValue, value);
		}
		return oldValue;
	}

	/**
     * @see com.ibm.psw.wcc.context.IWccContext#remove
	 */
	public Object remove(String key) {

		Object value = get(key); 
		try{
			value = removeVetoable(key);
		}catch(PropertyVetoException e){
		};		
		return value;
	}

	/**
	 * The method is not part of the IWccContext interface.  A vetoable property is a
	 * property in the context whose change may be prevented by vetoable change listeners.
	 * 
	 * Using this method, a vetoable property can be removed by specifying its key.
	 */
	public Object removeVetoable(String key) throws PropertyVetoException {

		// Includes the default context. A key held only there still fires both events and is
		// returned, while super.remove finds nothing to remove and get keeps returning the
		// default.
		Object value = get(key);
        if (value == null)
        	return null;
		if (key == null) 
			throw new NullPointerException();

		if (vpcs_ != null) 
			vpcs_.fireVetoableChange(this, key, value, null);
		super.remove(key);	// invoke super's remove() so super can do proper clean up, if needed
        if (pcs_ != null)
		    pcs_.firePropertyChange(this, key, value, null);
        
		return value;
	}

	/**
	 * This is NOT part of the IWccContext interface!
	 * <p>
	 * Set the default context.  The default context is only set if none has
	 * been set yet; otherwise the call has no effect.
	 * <p>
	 * This takes an existing context as the argument to
	 * be the default context to get things.
	 *  
	 * @see #getDefaultContext
	 * @param defaultContext to set to.
	 */
	protected void setDefaultContext(IWccContext defaultContext) {
	    // The first non-null default wins; later calls are ignored.
	    if ( defaultContext_ == null )
    		defaultContext_ = defaultContext;
	}

	/**
     * @see com.ibm.psw.wcc.context.IWccContext#getDefaultContext
	 */
	public IWccContext getDefaultContext() {
	    // Created lazily, so a context built without a default gets a new read-only one on the
	    // first lookup miss.
	    if ( defaultContext_ == null )
	        setDefaultContext(WccDefaultContext.createDefaultContext());
	    return defaultContext_;
	}

	/**
     * @see com.ibm.psw.wcc.context.IWccContext#destroy
	 */
	public void destroy() {
	    // This also destroys the default context, including one passed to the constructor, whether
	    // or not other contexts use it.
	    super.destroy();
	    if ( defaultContext_ != null ) {
	        defaultContext_.destroy();
	        defaultContext_ = null;
	    }
	    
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
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#addPropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.addPropertyChangeListener(listener);
    }

    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#removePropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.removePropertyChangeListener(listener);
    }

    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#addPropertyChangeListener
     */
    public void addPropertyChangeListener(
            String propertyName,
            PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#removePropertyChangeListener
     */
    public void removePropertyChangeListener(
            String propertyName,
            PropertyChangeListener listener) {
        if (pcs_ != null)
            pcs_.removePropertyChangeListener(propertyName, listener);
    }
    
    /** 
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#hasVetoableListeners
     */
    public boolean hasVetoableListeners(String propertyName) {
        if (vpcs_ != null)
            return vpcs_.hasListeners(propertyName);
        return false;
    }
    
    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#removeVetoableChangeListener
     */
    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        if (vpcs_ != null)
            vpcs_.removeVetoableChangeListener(listener);
    }

    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#removeVetoableChangeListener
     */
    public void removeVetoableChangeListener(
            String propertyName,
            VetoableChangeListener listener) {
        if (vpcs_ != null)
            vpcs_.removeVetoableChangeListener(propertyName, listener);
    }

    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#addVetoableChangeListener
     */
    public void addVetoableChangeListener(
            String propertyName,
            VetoableChangeListener listener) {
        if (vpcs_ != null)
            vpcs_.addVetoableChangeListener(propertyName, listener);
    }

    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#addVetoableChangeListener
     */
    public void addVetoableChangeListener(VetoableChangeListener listener) {
        if (vpcs_ != null)
            vpcs_.addVetoableChangeListener(listener);
    }

    /**
     * @see com.ibm.psw.wcc.context.IWccPropertyChangeSource#hasListeners
     */
    public boolean hasListeners(String propertyName) {
        if (pcs_ != null)
            return pcs_.hasListeners(propertyName);
        return false;
    }

    protected boolean isDefaultContext() {
        // This is subclassed by WccDefaultContext to always return true.
        return false;
    }

    private IWccContext defaultContext_ = null;
    private WccPropertyChangeSupport pcs_ = null;
    private WccVetoableChangeSupport vpcs_ = null;
    static final long serialVersionUID = 1L;
}

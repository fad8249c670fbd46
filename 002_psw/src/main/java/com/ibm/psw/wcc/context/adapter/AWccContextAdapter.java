package com.ibm.psw.wcc.context.adapter;

import com.ibm.psw.wcc.context.IWccContext;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

/**
 * AWccContextAdapter is an abstract base class implementation of IWccContext
 * interface.  All of its methods delegate to its internal IWccContext member.
 */
public abstract class AWccContextAdapter implements
        com.ibm.psw.wcc.context.IWccContext, java.io.Serializable {
    /**
     * The standard constructor. Construct an AWccContextAdapter with
     * the context as its internal IWccContext member.
     * @param context_ the IWccContext for IWccContext's method implementation.
     * 
     */
    public AWccContextAdapter(IWccContext context_) {
        // The context is not checked for null; with a null member every delegating method except
        // destroy() throws NullPointerException.
        this.context_ = context_;
    }


    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#put(java.lang.String, java.lang.Object)
     */
    public Object put(String key, Object value) {
        // Returns whatever the wrapped context returns for put; the adapter adds no type checks of
        // its own.
        return context_.put(key, value);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#putVetoable(java.lang.String, java.lang.Object)
     */
    public Object putVetoable(String key, Object object)
            throws PropertyVetoException {
        // A PropertyVetoException from the wrapped context propagates unchanged; the adapter does
        // not catch it.
        return context_.putVetoable(key, object);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#get(java.lang.String)
     */
    public Object get(String key) {
        return context_.get(key);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#remove(java.lang.String)
     */
    public Object remove(String key) {
        return context_.remove(key);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#containsKey(java.lang.String)
     */
    public boolean containsKey(String key) {
        return context_.containsKey(key);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#getDefaultContext()
     */
    public IWccContext getDefaultContext() {
        // Returns the wrapped context's default context, not an adapter around it.
        return context_.getDefaultContext();
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#destroy()
     */
    public void destroy() {
        // The null check lets destroy() run more than once; a later call finds the member already
        // cleared and destroys nothing.
        if (context_ != null)
        {
            context_.destroy();
        }
        // After this the adapter no longer holds the context, so every method except destroy()
        // throws NullPointerException and getContext() returns null.
        context_ = null;
    }


    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#addPropertyChangeListener(java.beans.PropertyChangeListener)
     */
    public void addPropertyChangeListener(PropertyChangeListener listener_) {
        context_.addPropertyChangeListener(listener_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#removePropertyChangeListener(java.beans.PropertyChangeListener)
     */
    public void removePropertyChangeListener(PropertyChangeListener listener_) {
        context_.removePropertyChangeListener(listener_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#addPropertyChangeListener(java.lang.String, java.beans.PropertyChangeListener)
     */
    public void addPropertyChangeListener(String key_,
            PropertyChangeListener listener_) {
        context_.addPropertyChangeListener(key_, listener_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#removePropertyChangeListener(java.lang.String, java.beans.PropertyChangeListener)
     */
    public void removePropertyChangeListener(String key_,
            PropertyChangeListener listener_) {
        context_.removePropertyChangeListener(key_, listener_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#hasVetoableListeners(java.lang.String)
     */
    public boolean hasVetoableListeners(String key_) {
        return context_.hasVetoableListeners(key_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#removeVetoableChangeListener(java.beans.VetoableChangeListener)
     */
    public void removeVetoableChangeListener(VetoableChangeListener listener_) {
        context_.removeVetoableChangeListener(listener_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#removeVetoableChangeListener(java.lang.String, java.beans.VetoableChangeListener)
     */
    public void removeVetoableChangeListener(String key_,
            VetoableChangeListener listener_) {
        context_.removeVetoableChangeListener(key_, listener_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#addVetoableChangeListener(java.lang.String, java.beans.VetoableChangeListener)
     */
    public void addVetoableChangeListener(String key_,
            VetoableChangeListener listener_) {
        context_.addVetoableChangeListener(key_, listener_);
    }

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.context.IWccContext#addVetoableChangeListener(java.beans.VetoableChangeListener)
     */
    public void addVetoableChangeListener(VetoableChangeListener listener_) {
        context_.addVetoableChangeListener(listener_);
    }


    /**
     * Delegates like the other listener queries, passing the key through as given.
     */
    public boolean hasListeners(String key_) {
        return context_.hasListeners(key_);
    }

    /**
     * Get the IWccContext member of this AWccContextAdapter.
     * @return The IWccContext member of this AWccContextAdapter.
     */
    protected IWccContext getContext() {
        // WccContextAdapterFactory compares this reference by identity with a context to decide
        // whether a cached adapter still wraps that context.
        return context_;
    }

    // Internal IWccContext member.
    private IWccContext context_ = null;


    private static final String COPYRIGHT = "Licensed Materials-Property of Northwind"
            + "\n"
            + "PS for the Web"
            + "\n"
            + "(C)Copyright Northwind Ltd 2000,2006"
            + "\n"
            + "All rights reserved"
            + "\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";
}

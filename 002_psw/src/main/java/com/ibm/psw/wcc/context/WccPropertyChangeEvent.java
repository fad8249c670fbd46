package com.ibm.psw.wcc.context;

import java.beans.PropertyChangeEvent;

/**
 * The subclass of PropertyChangeEvent that has one more getter for the context
 * where the <B>event originally occurs</B>, which can differ from the event source.
 * 
 * @see java.beans.PropertyChangeEvent
 * 
 */
public class WccPropertyChangeEvent extends PropertyChangeEvent {
    
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * context_ may differ from source: the support classes pass their own constructor source here.
     * The superclass constructor rejects a null source with IllegalArgumentException.
     */
    public WccPropertyChangeEvent(
            IWccContext context_,
            Object source, 
            String propertyName, 
            Object oldValue, 
            Object newValue) {
        super(source, propertyName, oldValue, newValue);
        this.context_ = context_;
    }
    
    /**
     * Get the context that the property change originally occurs.
     * 
     * @return the <I>real</I> context that the property change occurs
     */
    public IWccContext getContext() {
        return context_;
    }

    private IWccContext context_ = null;
}

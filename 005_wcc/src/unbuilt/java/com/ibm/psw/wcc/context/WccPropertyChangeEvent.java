package com.ibm.psw.wcc.context;

import java.beans.PropertyChangeEvent;

/**
 * WccPropertyChangeEvent extends the PropertyChangeEvent to include a context 
 * that this event applies to. It is fired by the WCC Context.
 *
 * @see WccPropertyChangeSupport
 */

public class WccPropertyChangeEvent extends PropertyChangeEvent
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
     * Constructor.
     */
    public WccPropertyChangeEvent(IWccContext context, Object source, String propertyName, 
                                  Object oldValue, Object newValue)
    {
        // EventObject rejects a null source with IllegalArgumentException, while a null context is
        // stored as given. In events fired by WccContext, the source and the context are the same
        // object.
        super(source, propertyName, oldValue, newValue);        
        context_ = context;
    }
    
    
    /**
     * Get the context object this event is applicable to.
     * @return IWccContext The context that this event applies to.
     */
    public IWccContext getContext()
    {
        return context_;
    }

    // Context that this event applies to
    private IWccContext context_ = null;
}

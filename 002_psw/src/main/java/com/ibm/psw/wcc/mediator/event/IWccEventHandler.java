package com.ibm.psw.wcc.mediator.event;

/**
 * 
 * <p>This interface defines a method for handling an event. An application-defined event handler
 * can register to handle any event via the <code>WccEventHandlerSupport</code>
 * addXXX() methods. Only one event handler has the opportunity to handle a given
 * event, so the order in which event handlers are registered with the
 * <code>WccEventHandlerSupport</code> object will be the order in which they are called to handle the
 * event.</p>
 */
public interface IWccEventHandler {
    /** Copyright statement for the class */
    public static final String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\n"
            + "PS for the Web\n"
            + "(C)Copyright Sample Vendor 2000,2006\n"
            + "All rights reserved\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    /**
     * Handles the specified event.
     * @param event_ The event to be handled
     *
     * @return <code>true</code> if the event was handled by this event handler
     */
    boolean handleEvent(WccEvent event_);
}

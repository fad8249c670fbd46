package com.ibm.psw.wcc.mediator.event;

/**
 * This interface is implemented by Wcc components which
 * support delegate event handling.
 */
public interface IWccEventHandlerSupport {
    /** Copyright statement for the class */
    public static final String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\n"
            + "PS for the Web\n"
            + "(C)Copyright Sample Vendor 2000,2006\n"
            + "All rights reserved\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    /**
     * Adds the specified event handler.
     * @param newHandler_ The new event handler
     */
    void addEventHandler(IWccEventHandler newHandler_);

    /**
     * Adds the specified event handler to the specified position in the list
     * of event handlers.
     * @param newHandler_  The new event handler
     * @param position_ The position in the list of event handlers
     *        where the new event handler should be inserted. Specify
     *        <code>-1</code> to add the event handler to the end of the list.
     *
     * @exception <code>IllegalArgumentException</code> if position is less than 
     *            zero and is not -1.
     */
    void addEventHandler(IWccEventHandler newHandler_, int position_);

    /**
     * Adds the specified event handler to handle the specified event type.
     * @param eventName_ The name of the event to be handled
     * @param newHandler_ The new event handler
     */
    void addEventHandler(String eventName_, IWccEventHandler newHandler_);

    /**
     * Adds the specified event handler for the specified event type to the
     * specified position in the list of event handlers for that event type.
     * @param eventName_  The name of the event to be handled
     * @param newHandler_ The new event handler
     * @param position_ The position in the list of event handlers
     *        where the new event handler should be inserted. Specify
     *        <code>-1</code> to add the event handler to the end of the list.
     * @exception <code>IllegalArgumentException</code> if position is less than 
     *            zero and is not -1.
     */
    void addEventHandler(String eventName_, IWccEventHandler newHandler_, int position_);

    /**
     * Removes the specified event handler.
     * @param handler_ The event handler to be removed
     */
    void removeEventHandler(IWccEventHandler handler_);

    /**
     * Removes the specified event handler for the specified event.
     * @param eventName_ The name of the event for which the event handler
     *        is to be removed
     * @param handler_ The event handler to be removed
     */
    void removeEventHandler(String eventName_, IWccEventHandler handler_);
}

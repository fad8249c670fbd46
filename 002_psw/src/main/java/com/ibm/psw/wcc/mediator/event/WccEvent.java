package com.ibm.psw.wcc.mediator.event;

import com.ibm.psw.wcc.context.IWccContext;

import java.util.EventObject;

/**
 * This class represents an event which is fired from an object and
 * which is now ready to be handled.
 *  */
public class WccEvent extends EventObject {
    /** Copyright statement for the class */
    private static final String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\n"
            + "PS for the Web\n"
            + "(C)Copyright Sample Vendor 2000,2006\n"
            + "All rights reserved\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    // ============= Constructors ===========//
    /**
     * Constructs a new WccEvent
     * @param source_ The source of the event
     * @param eventName_ The name of the event
     * @param context_ The data related to this event
     */
    public WccEvent(Object source_, String eventName_, IWccContext context_) {
        // EventObject rejects a null source with IllegalArgumentException. Per-name delegates
        // forward this same event object, so its source stays the component that first fired it.
        super(source_);
        this.eventName_ = eventName_;
        // The context is stored as given and may be null; no copy is made here.
        this.context_ = context_;
    }

    // ============= Getters ===========//
    /**
     * Gets the name of this event.
     * @return The name of this event.
     */
    public String getEventName() {
        return this.eventName_;
    }

    /**
     * Gets the data related to this event.
     * @return The data related to this event.
     */
    public IWccContext getContext() {
        return this.context_;
    }

    // ============= Instance Variables ===========//
    /** The data for this event */
    private IWccContext context_ = null;

    /** The name of this event */
    private String eventName_ = null;

}

package com.ibm.psw.wcc.mediator.event;

import com.ibm.psw.wcc.context.IWccContext;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class provides an event handler delegate which can
 * be aggregated into other Wcc components to support the
 * event handling design pattern.
 *     */
public class WccEventHandlerSupport implements IWccEventHandlerSupport, Serializable {
    private static final String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\n"
            + "PS for the Web\n"
            + "(C)Copyright Sample Vendor 2000,2006\n"
            + "All rights reserved\n"
            + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    /**
     * Constructs a new WccEventHandlerSupport object.
     * @param source_ The source component of the events fired from
     *        this event handler support
     */
    public WccEventHandlerSupport(Object source_) {
        // Each event built by fireEvent(String, IWccContext) carries this source. Per-name
        // children get the parent as source, but they receive the parent's event, so that value is
        // not seen by handlers.
        this.source_ = source_;
    }

    //============= IWccEventHandlerSupport Interface =========//
    /* (non-Javadoc)
	 * @see com.ibm.psw.wcc.mediator.event.IWccEventHandlerSupport#addEventHandler(com.ibm.psw.wcc.mediator.event.IWccEventHandler)
	 */
    public synchronized void addEventHandler(IWccEventHandler newHandler_) {
        if (this.handlers_ == null) {
            this.handlers_ = new Vector();
        }
        this.handlers_.addElement(newHandler_);
    }

    /* (non-Javadoc)
	 * @see com.ibm.psw.wcc.mediator.event.IWccEventHandlerSupport#addEventHandler(com.ibm.psw.wcc.mediator.event.IWccEventHandler, int)
	 */
    public synchronized void addEventHandler(IWccEventHandler newHandler_, int position_) {
        // -1 means append; any other negative position is rejected.
        if ((position_ < 0) && (position_ != -1)) {
            throw new IllegalArgumentException("Illegal handler position");
        }
        if (this.handlers_ == null) {
            this.handlers_ = new Vector();
        }
        int size_ = this.handlers_.size();
        // Positions past the end append. For example, with 3 handlers, position 5 lands at index
        // 3, and position 1 goes before the current second handler.
        if ((size_ == 0) || (position_ == -1) || (position_ > size_)) {
            this.handlers_.addElement(newHandler_);
        }
        else {
            this.handlers_.insertElementAt(newHandler_, position_);
        }
    }

    /* (non-Javadoc)
	 * @see com.ibm.psw.wcc.mediator.event.IWccEventHandlerSupport#addEventHandler(java.lang.String, com.ibm.psw.wcc.mediator.event.IWccEventHandler)
	 */
    public synchronized void addEventHandler(String eventName_, IWccEventHandler newHandler_) {
        if (this.children_ == null) {
            this.children_ = new Hashtable();
        }
        // There is one child support per event name. Hashtable rejects a null name with
        // NullPointerException.
        WccEventHandlerSupport ehs_ = (WccEventHandlerSupport) this.children_.get(eventName_);
        if (ehs_ == null) {
            ehs_ = new WccEventHandlerSupport(this);
            this.children_.put(eventName_, ehs_);
        }

        ehs_.addEventHandler(newHandler_);
    }

    /* (non-Javadoc)
	 * @see com.ibm.psw.wcc.mediator.event.IWccEventHandlerSupport#addEventHandler(java.lang.String, com.ibm.psw.wcc.mediator.event.IWccEventHandler, int)
	 */
    public synchronized void addEventHandler(String eventName_, IWccEventHandler newHandler_,
            int position_) {
        if ((position_ < 0) && (position_ != -1)) {
            throw new IllegalArgumentException("Illegal handler position");
        }
        if (this.children_ == null) {
            this.children_ = new Hashtable();
        }
        WccEventHandlerSupport ehs_ = (WccEventHandlerSupport) this.children_.get(eventName_);
        if (ehs_ == null) {
            ehs_ = new WccEventHandlerSupport(this);
            this.children_.put(eventName_, ehs_);
        }

        ehs_.addEventHandler(newHandler_, position_);
    }

    /* (non-Javadoc)
	 * @see com.ibm.psw.wcc.mediator.event.IWccEventHandlerSupport#removeEventHandler(com.ibm.psw.wcc.mediator.event.IWccEventHandler)
	 */
    public synchronized void removeEventHandler(IWccEventHandler handler_) {
        if (this.handlers_ == null) {
            return;
        }
        // Only the first equal entry is removed, so a handler added twice stays registered once.
        this.handlers_.removeElement(handler_);
    }

    /* (non-Javadoc)
	 * @see com.ibm.psw.wcc.mediator.event.IWccEventHandlerSupport#removeEventHandler(java.lang.String, com.ibm.psw.wcc.mediator.event.IWccEventHandler)
	 */
    public synchronized void removeEventHandler(String eventName_, IWccEventHandler handler_) {

        if (this.children_ == null) {
            return;
        }

        WccEventHandlerSupport ehs_ = (WccEventHandlerSupport) this.children_.get(eventName_);
        if (ehs_ == null) {
            return;
        }

        ehs_.removeEventHandler(handler_);
    }

    //============= Methods for the delegate support =========//
    /**
     * Fires the named event with the specified context data
     * @param eventName_ The name of this event
     * @param context_ The data for this event
     *
     * @return true if any event handler handled this event
     */
    public boolean fireEvent(String eventName_, IWccContext context_) {
        WccEvent event_ = new WccEvent(this.source_, eventName_, context_);
        return fireEvent(event_);
    }

    /**
     * Fires this event
     * @param event_ The event to fire
     *
     * @return true if any event handler handled this event
     */
    public boolean fireEvent(WccEvent event_) {
        String eventName_ = event_.getEventName();
        Vector handlers_ = null;
        WccEventHandlerSupport ehs_ = null;
        boolean needHandling_ = false;

        // A snapshot is taken under the lock, and handlers run outside it, so a handler may add or
        // remove handlers during dispatch without affecting this loop.
        synchronized (this) {
            if (this.handlers_ != null) {
                handlers_ = (Vector) this.handlers_.clone();
            }

            if ((this.children_ != null) && (eventName_ != null)) {
                ehs_ = (WccEventHandlerSupport) this.children_.get(eventName_);
            }
        }

        // first offer the event to the handlers registered for all events
        if (handlers_ != null) {
            int index_ = 0;
            // The first handler returning true ends the dispatch; later ones are not called.
            while ((needHandling_ != true) && (index_ < handlers_.size())) {
                IWccEventHandler handler_ = (IWccEventHandler) handlers_.elementAt(index_++);
                needHandling_ = handler_.handleEvent(event_);
            }
        }

        // then offer the event to the delegates for this type of event
        if ((ehs_ != null) && (!needHandling_)) {
            // Named delegates are consulted only when no general handler claimed the event.
            needHandling_ = ehs_.fireEvent(event_);
        }

        return needHandling_;
    }

    //============= Utility methods =========//
    /**
     * Writes this handler support to the specified object output stream.
     * @param out_ The stream which holds the persistent data.
     *
     * @exception IOException if there's an error during I/O
     */
    private void writeObject(ObjectOutputStream out_) throws IOException {
        // This writes children_ and source_; handlers_ is transient and is written by hand below.
        out_.defaultWriteObject();

        Vector handlers_ = null;
        synchronized (this) {
            if (this.handlers_ != null) {
                handlers_ = (Vector) this.handlers_.clone();
            }
        }

        if (handlers_ != null) {
            for (int i_ = 0; i_ < handlers_.size(); i_++) {
                IWccEventHandler handler_ = (IWccEventHandler) handlers_.elementAt(i_);

                // Handlers that are not Serializable are skipped and will be absent after
                // deserialization.
                if (handler_ instanceof Serializable) {
                    out_.writeObject(handler_);
                }
            }
        }

        // a null marks the end of the serialized handlers
        out_.writeObject(null);
    }

    /**
     * Initializes this handler support from the specified object input stream.
     * @param in_ The stream which holds the persistent data.
     *
     * @exception IOException if there's an error during I/O
     * @exception ClassNotFoundException if a handler class cannot be found
     */
    private void readObject(ObjectInputStream in_) throws ClassNotFoundException, IOException {
        in_.defaultReadObject();

        Object o_ = null;
        // Handlers are read up to the null marker and appended, keeping their written order.
        while (null != (o_ = in_.readObject())) {
            IWccEventHandler handler_ = (IWccEventHandler) o_;
            addEventHandler(handler_);
        }
    }

    // ============= Instance Variables ===========//
    /** The list of registered event handlers */
    private transient Vector handlers_ = null;

    /** The list of delegate event handlers per named event type */
    private Hashtable children_ = null;

    /** The source component of any fired events */
    private Object source_ = null;

    /**
     * Changing this value stops previously written streams from being read.
     */
    static final long serialVersionUID = 1L;
}

/*
 * Carries the destination that MessageDispatcher reads to pick the queue and the receiver, and
 * subclasses add their own payload.
 */
package com.ibm.itim.messaging;

import java.io.Serializable;

/** A message: sent to its destination, whose receiver handles it. */
public class MessageObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private MessageDestination destination;
    private int priority = 4;

    /**
     * A message built with no destination fails in dispatch with a MessagingException carrying
     * NO_DESTINATION.
     */
    public MessageObject() {
    }

    public MessageObject(MessageDestination destination) {
        this.destination = destination;
    }

    public MessageDestination getDestination() {
        return destination;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}

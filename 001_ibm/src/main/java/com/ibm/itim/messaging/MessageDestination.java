package com.ibm.itim.messaging;

import java.io.Serializable;

/**
 * Where a message goes: a queue, and the receiver that handles the messages sent to it.
 */
public abstract class MessageDestination implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String queueName;

    protected MessageDestination(String queueName) {
        this.queueName = queueName;
    }

    public String getQueueName() {
        return queueName;
    }

    /** The receiver of the messages sent to this destination. */
    public abstract MessageReceiver getReceiver() throws MessagingException;
}

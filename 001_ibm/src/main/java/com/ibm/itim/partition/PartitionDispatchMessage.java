/*
 * Package-private value message that carries one step of a partitioning through the partition
 * queue. PartitionManagerBean builds each one, and its receiver reads the fields back through
 * package-private getters. The provider and handler objects travel inside the message, so every
 * step works on the same provider.
 */
package com.ibm.itim.partition;

import com.ibm.itim.messaging.MessageDestination;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;

import java.util.Collection;

/**
 * The message that has the next partition of a partitioning handled: the partitioning's provider
 * and handler, the partition size, and (when a partition is handed again) its items.
 */
public class PartitionDispatchMessage extends MessageObject {

    private static final long serialVersionUID = 1L;

    /**
     * Set by PartitionManagerBean to the id of the whole partitioning, so every message of one
     * partitioning, retries included, carries the same value.
     */
    private final long partitionId;

    private final IPartitionDataProvider provider;

    private final IPartitionDataHandler handler;

    /**
     * Upper bound on how many items are read from the provider for this partition.
     */
    private final int size;

    /**
     * Null for a fresh partition, which is then read from the provider; non-null only for a retry,
     * holding the items already read.
     */
    private final Collection retryData;

    /**
     * Zero for a fresh partition; raised by one on each retry of the same items.
     */
    private final int retries;

    PartitionDispatchMessage(long partitionId, IPartitionDataProvider provider, IPartitionDataHandler handler, int size,
            Collection retryData, int retries) {
        // Addresses the message to the partition queue.
        super(new Queue());
        this.partitionId = partitionId;
        this.provider = provider;
        this.handler = handler;
        this.size = size;
        this.retryData = retryData;
        this.retries = retries;
    }

    long getPartitionId() {
        return partitionId;
    }

    IPartitionDataProvider getProvider() {
        return provider;
    }

    IPartitionDataHandler getHandler() {
        return handler;
    }

    int getSize() {
        return size;
    }

    Collection getRetryData() {
        return retryData;
    }

    int getRetries() {
        return retries;
    }

    public String toString() {
        return "PartitionDispatchMessage [" + partitionId + "]";
    }

    /** The partition queue; PartitionMessageReceiver takes its messages. */
    static class Queue extends MessageDestination {

        private static final long serialVersionUID = 1L;

        Queue() {
            super("partitionQueue");
        }

        /**
         * Hands out a new receiver on each call.
         */
        public MessageReceiver getReceiver() {
            return new PartitionMessageReceiver();
        }
    }
}

package com.ibm.itim.partition;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the partition manager bean: goes through a large data set one partition per
 * message, so that each partition is handled in its own transaction.
 */
public interface PartitionManagerLocal extends EJBLocalObject {

    /** Starts the partitioning of the provider's data into partitions of the size; gives its id. */
    long startPartitioning(IPartitionDataProvider provider, IPartitionDataHandler handler, int size) throws PartitionFailureException;

    /** Handles the partition the message names, and sends the message of the next one. */
    void handleNextPartition(PartitionDispatchMessage message);
}

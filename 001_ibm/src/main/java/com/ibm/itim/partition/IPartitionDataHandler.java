package com.ibm.itim.partition;

import com.ibm.itim.exception.ITIMException;

import java.util.Collection;

/**
 * Does the work on each partition of a data set, and is told how the partitioning goes.
 */
public interface IPartitionDataHandler {

    /** Asked before each partition; false stops the partitioning. */
    boolean shouldPartitioningContinue() throws PartitionException;

    /** Does the work on the items of one partition; a PartitionRetryException hands them again. */
    void handlePartition(Collection data) throws PartitionException;

    void partitioningStarted() throws PartitionFailureException;

    void partitioningCompleted() throws PartitionFailureException;

    void partitioningStopped() throws PartitionFailureException;

    void partitioningFailed(ITIMException cause) throws PartitionFailureException;
}

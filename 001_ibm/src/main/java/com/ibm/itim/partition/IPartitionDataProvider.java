package com.ibm.itim.partition;

/**
 * The data set a partitioning goes through, one item at a time.
 */
public interface IPartitionDataProvider {

    boolean hasNext() throws PartitionFailureException;

    Object next() throws PartitionFailureException;

    void close() throws PartitionFailureException;
}

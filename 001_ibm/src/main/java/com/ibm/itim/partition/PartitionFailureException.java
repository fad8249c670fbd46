package com.ibm.itim.partition;

/**
 * Partitioning failed for good; it stops and its handler is told.
 */
public class PartitionFailureException extends PartitionException {

    private static final long serialVersionUID = 1L;

    public PartitionFailureException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public PartitionFailureException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

package com.ibm.itim.partition;

import com.ibm.itim.exception.ITIMException;

/**
 * Partitioning of a large data set into pieces failed.
 */
public class PartitionException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public PartitionException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public PartitionException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

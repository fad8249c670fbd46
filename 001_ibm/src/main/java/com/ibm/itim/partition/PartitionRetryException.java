package com.ibm.itim.partition;

/**
 * A partition could not be handled this time; it is handed again.
 */
public class PartitionRetryException extends PartitionException {

    private static final long serialVersionUID = 1L;

    public PartitionRetryException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public PartitionRetryException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

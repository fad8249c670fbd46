package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.partition.PartitionFailureException;

/** A partition of a lifecycle rule's entities could not be handled: the rule's store or its operation failed. */
public class LifecycleRulePartitionException extends PartitionFailureException {
    private static final long serialVersionUID = 1L;

    public LifecycleRulePartitionException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}

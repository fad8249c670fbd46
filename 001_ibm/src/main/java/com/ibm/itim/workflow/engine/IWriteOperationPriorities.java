package com.ibm.itim.workflow.engine;

/**
 * Where the priorities of deferred write operations are named (a lower value is written first,
 * see WriteOperation.compareTo). The operations in the build so far use none but the default.
 */
public interface IWriteOperationPriorities {
}

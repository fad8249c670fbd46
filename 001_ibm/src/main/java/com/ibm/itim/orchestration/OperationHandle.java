package com.ibm.itim.orchestration;

/** The handle of a started operation (the ID of the process that runs it). */
public interface OperationHandle {
    long getHandle();
}

package com.ibm.itim.orchestration.provider.workflow;

import com.ibm.itim.orchestration.OperationHandle;

import java.io.Serializable;

/**
 * An OperationHandle wrapping the ID of a workflow process.
 */
public class WorkflowOperationHandle implements OperationHandle, Serializable {
    /**
     * Keeps serialized handles compatible as long as the field layout stays the same.
     */
    private static final long serialVersionUID = -4106299604419801757L;

    /**
     * Sole state. getHandle and getProcessID both return it, so setProcessID changes which process
     * the handle identifies.
     */
    private long processID = 0;

    /**
     * Creates a handle for the given process ID
     * 
     * @param pID The ID of the process to which the handle has to be wrapped
     */
    public WorkflowOperationHandle(long pID) {
        super();
        processID = pID;
    }

    /**
     * Convenience method to get the process ID to which the handle has been
     * wrapped
     * 
     * @return The ID of the process to which the handle has been wrapped
     */
    public long getProcessID() {
        return processID;
    }
    
    /**
     * Convenience method to set the process ID to which the handle has been
     * wrapped
     * 
     * @param pID The ID of the process to which the handle has been wrapped
     */
    public void setProcessID(long pID) {
        processID = pID;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.orchestration.OperationHandle#getHandle()
     */
    @Override
    public long getHandle() {
        return processID;
    }

}

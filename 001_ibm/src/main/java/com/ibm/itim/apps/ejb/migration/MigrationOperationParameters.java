package com.ibm.itim.apps.ejb.migration;

import java.io.Serializable;

import javax.ejb.Handle;

/**
 * What a migration operation is to do, and the handle of the MigrationManager bean that runs it
 * when its message arrives.
 */
public abstract class MigrationOperationParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    private final MigrationOperationType operation;

    private Handle ejbHandle;

    protected MigrationOperationParameters(MigrationOperationType operation) {
        this.operation = operation;
    }

    public MigrationOperationType getOperation() {
        return operation;
    }

    public Handle getEJBHandle() {
        return ejbHandle;
    }

    public void setEJBHandle(Handle ejbHandle) {
        this.ejbHandle = ejbHandle;
    }

    public String toString() {
        return String.valueOf(operation);
    }
}

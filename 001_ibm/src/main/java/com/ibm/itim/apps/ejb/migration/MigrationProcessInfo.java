/*
 * Mutable, serializable holder of one process's id, processed-object count and status, with plain
 * getters and setters.
 */
package com.ibm.itim.apps.ejb.migration;

import java.io.Serializable;

/**
 * The id, progress (objects processed) and status of one migration process.
 */
public class MigrationProcessInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long processID;

    private int processedCount;

    /**
     * Null until set, because a new info has no default status.
     */
    private MigrationProcessStatus status;

    public long getProcessID() {
        return processID;
    }

    public void setProcessID(long processID) {
        this.processID = processID;
    }

    public int getProcessedCount() {
        return processedCount;
    }

    /**
     * The setter of processedCount is named setProcessCount, so callers must use that name to
     * change the count.
     */
    public void setProcessCount(int processedCount) {
        this.processedCount = processedCount;
    }

    public MigrationProcessStatus getStatus() {
        return status;
    }

    public void setStatus(MigrationProcessStatus status) {
        this.status = status;
    }
}

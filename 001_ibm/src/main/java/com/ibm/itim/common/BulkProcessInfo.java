package com.ibm.itim.common;

import java.io.Serializable;

/** A bulk import or export process: its id, its progress, and whether it was asked to abort. */
public class BulkProcessInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long processId;
    private BulkProcessProgress progress;
    private boolean abort;
    private boolean delete;
    private BulkProcessResult result;

    public BulkProcessInfo(long processId) {
        this.processId = processId;
    }

    public long getProcessId() {
        return processId;
    }

    public BulkProcessProgress getProgress() {
        return progress;
    }

    public void setProgress(BulkProcessProgress progress) {
        this.progress = progress;
    }

    public BulkProcessResult getResult() {
        return result;
    }

    public void setResult(BulkProcessResult result) {
        this.result = result;
    }

    public void markAbort() {
        abort = true;
    }

    public boolean isMarkedAbort() {
        return abort;
    }

    /** Marks the process to be removed from the store rather than updated. */
    public void markDelete() {
        delete = true;
    }

    public boolean isMarkedDelete() {
        return delete;
    }
}

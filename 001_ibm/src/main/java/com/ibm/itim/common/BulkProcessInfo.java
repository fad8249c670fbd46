package com.ibm.itim.common;

import java.io.Serializable;

/** A bulk import or export process: its id, its progress, and whether it was asked to abort. */
public class BulkProcessInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long processId;
    private BulkProcessProgress progress;
    private boolean abort;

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

    public void markAbort() {
        abort = true;
    }

    public boolean isMarkedAbort() {
        return abort;
    }
}

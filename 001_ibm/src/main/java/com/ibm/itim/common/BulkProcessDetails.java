package com.ibm.itim.common;

import java.io.Serializable;
import java.util.Locale;

/**
 * What a bulk process is asked to do: import or export, for which kind of entity, on which data
 * (the CSV bytes to import, or the set of names to export), in which locale.
 */
public class BulkProcessDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum ProcessType { IMPORT, EXPORT }

    public enum EntityType { SERVICE, GROUP, ROLE }

    private final ProcessType processType;
    private final EntityType entityType;
    private final Object data;
    private long processId;
    private Locale locale;

    public BulkProcessDetails(ProcessType processType, EntityType entityType, Object data) {
        this.processType = processType;
        this.entityType = entityType;
        this.data = data;
    }

    public ProcessType getProcessType() {
        return processType;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public Object getData() {
        return data;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}

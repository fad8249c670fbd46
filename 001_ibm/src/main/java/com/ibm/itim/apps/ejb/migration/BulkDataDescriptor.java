package com.ibm.itim.apps.ejb.migration;

import java.io.Serializable;
import java.util.Date;

/**
 * A stored file of configuration migration (an export made here or an imported jar): its id, its
 * name (starting with EXPORT or IMPORT), the file's name, when it was stored and its size in bytes.
 */
public class BulkDataDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;

    private final String name;

    private final String fileName;

    private final Date startTime;

    private final int size;

    public BulkDataDescriptor(String name, String fileName, int size) {
        this(0, name, fileName, new Date(), size);
    }

    BulkDataDescriptor(long id, String name, String fileName, Date startTime, int size) {
        this.id = id;
        this.name = name;
        this.fileName = fileName;
        this.startTime = startTime;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public int getSize() {
        return size;
    }
}

/*
 * Pairs a process's info with the descriptor of the bulk data file it works on, both set once in
 * the constructor.
 */
package com.ibm.itim.apps.ejb.migration;

import java.io.Serializable;

/**
 * A migration process with the stored file it works on.
 */
public class MigrationProcessDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held by reference, so later changes to the info's status or count show through this
     * descriptor.
     */
    private final MigrationProcessInfo processInfo;

    private final BulkDataDescriptor dataDescriptor;

    public MigrationProcessDescriptor(MigrationProcessInfo processInfo, BulkDataDescriptor dataDescriptor) {
        this.processInfo = processInfo;
        this.dataDescriptor = dataDescriptor;
    }

    public MigrationProcessInfo getProcessInfo() {
        return processInfo;
    }

    public BulkDataDescriptor getDataDescriptor() {
        return dataDescriptor;
    }
}

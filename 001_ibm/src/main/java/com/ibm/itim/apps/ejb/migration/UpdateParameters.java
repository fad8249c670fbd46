package com.ibm.itim.apps.ejb.migration;

import java.util.HashMap;

/**
 * Parameters of a migration update operation: how each conflict found by the difference is resolved.
 */
public class UpdateParameters extends MigrationOperationParameters {

    private static final long serialVersionUID = 1L;

    private HashMap conflictResolutions;

    public UpdateParameters() {
        super(MigrationOperationType.UPDATE);
    }

    public HashMap getConflictResolutions() {
        return conflictResolutions;
    }

    public void setConflictResolutions(HashMap conflictResolutions) {
        this.conflictResolutions = conflictResolutions;
    }
}

package com.ibm.itim.apps.ejb.migration;

/**
 * The kinds of migration operation a MigrationManager runs.
 */
public enum MigrationOperationType {
    EXPORT, DIFFERENCE, UPDATE, AGENTPROFILEINSTALL
}

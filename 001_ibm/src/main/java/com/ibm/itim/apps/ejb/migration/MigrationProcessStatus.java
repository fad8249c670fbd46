/*
 * A set of named process states, each a shared constant that holds its string value. Equality and
 * hash code depend on that string alone. As a result, a status built with new
 * MigrationProcessStatus("CANCELLED"), or one read back after serialization, still equals the
 * constant. Compare statuses with equals, not with ==.
 */
package com.ibm.itim.apps.ejb.migration;

import java.io.Serializable;

/**
 * The state of a migration process (import, export, difference, profile install), as kept in the
 * process status table.
 */
public class MigrationProcessStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final MigrationProcessStatus SUBMITTED = new MigrationProcessStatus("SUBMITTED");

    public static final MigrationProcessStatus PROCESSING = new MigrationProcessStatus("PROCESSING");

    public static final MigrationProcessStatus CANCELLING = new MigrationProcessStatus("CANCELLING");

    public static final MigrationProcessStatus CANCELLED = new MigrationProcessStatus("CANCELLED");

    public static final MigrationProcessStatus COMPLETED_SUCCESS = new MigrationProcessStatus("COMPLETED_SUCCESS");

    public static final MigrationProcessStatus COMPLETED_ERROR = new MigrationProcessStatus("COMPLETED_ERROR");

    public static final MigrationProcessStatus ABORTED = new MigrationProcessStatus("ABORTED");

    public static final MigrationProcessStatus CONFLICTS_DETECTED = new MigrationProcessStatus("CONFLICTS_DETECTED");

    private final String value;

    /**
     * The constructor is public, so values beyond the constants can be made; each equals only
     * statuses with the same string.
     */
    public MigrationProcessStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the same string as getValue and toString.
     */
    public String getProcessStatus() {
        return value;
    }

    public boolean equals(Object o) {
        // String.valueOf turns a null value into "null", so a status made with null equals another
        // null one and also one made from the text "null".
        return o instanceof MigrationProcessStatus && String.valueOf(value).equals(String.valueOf(((MigrationProcessStatus) o).value));
    }

    public int hashCode() {
        return String.valueOf(value).hashCode();
    }

    public String toString() {
        return value;
    }
}

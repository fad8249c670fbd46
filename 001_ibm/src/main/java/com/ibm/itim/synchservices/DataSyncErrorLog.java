/*
 * Writes data synchronization errors to the shared system log through one lazily created instance.
 * Each log method packs its arguments into a token array and passes it to the logger with a fixed
 * message key, so the wording and token order are set by the message resources for that key.
 */
package com.ibm.itim.synchservices;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.logging.SystemLog;

import java.util.Collection;

/**
 * Centralized error logging in data synchronization
 *
 */
public class DataSyncErrorLog {

    /**
     * Message logging facility
     */
    protected static final SystemLog message = SystemLog.getInstance();
    //singleton

    private static DataSyncErrorLog theInstance = null;

    private DataSyncErrorLog() {
    }

    /**
     * Obtain a reference to the singleton instance.
     *
     * @return the singleton instance
     */
    public static DataSyncErrorLog getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads racing on first use from both building one.
        if (theInstance == null) {
            synchronized (DataSyncErrorLog.class) {
                if (theInstance == null) {
                    theInstance = new DataSyncErrorLog();
                }
            }
        }
        return theInstance;
    }

    public void logObjectOutOfSyncError(String dn, String name) {
        Object[] tokens = new Object[]{dn, name};
        message.logError(this, "logObjectOutOfSyncError",
                "com.ibm.itim.synchservices.DATA_OUT_OF_SYNC_MISSING_DB_ENTRY",
                tokens);
    }

    public void logAttributesOutOfSyncError(String dn, String name,
            Collection<AttributeChangeOperation> attrUpdate) {
        Object[] tokens = new Object[]{dn, name, attrUpdate};
        message.logError(this, "logObjectOutOfSyncError",
                "com.ibm.itim.synchservices.DATA_OUT_OF_SYNC_ATTRIBUTES_OUTDATED",
                tokens);
    }

    public void logReleaseUpdateLockError(String dn) {
        Object[] tokens = new Object[]{dn};
        message.logError(this, "logObjectOutOfSyncError",
                "com.ibm.itim.synchservices.FAILED_TO_RELEASE_UPDATE_LOCK",
                tokens);
    }
}

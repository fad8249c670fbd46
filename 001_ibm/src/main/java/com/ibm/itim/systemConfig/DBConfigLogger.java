package com.ibm.itim.systemConfig;

import com.ibm.itim.systemConfig.logging.LogFileManipulator;

/**
 * The activity log of the database configuration: one dated line an entry, in the log file that
 * DBConfig names.
 */
public class DBConfigLogger {

    private final LogFileManipulator log;

    public DBConfigLogger(String logFilePath) {
        log = new LogFileManipulator("DBConfig", logFilePath);
    }

    public void logMessage(String message, Object source, Object method, Object args) {
        log.logMessageById(message, args == null ? null : new Object[] {args}, "INFO");
    }

    public void logWarning(String message, Object source, Object method) {
        log.logMessageById(message, null, "WARNING");
    }

    public void logNonfatalError(String message, Object source, Object method) {
        log.logMessageById(message, null, "ERROR");
    }
}

package com.ibm.itim.ui.logging;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Bridges java.util.logging records to the PD logging stack: FINE, FINER and FINEST go to trace,
 * INFO, WARNING and SEVERE to the system log.
 */
public class JLogHandler extends Handler {

    private static final java.util.logging.Level severe = java.util.logging.Level.SEVERE;
    private static final java.util.logging.Level warning = java.util.logging.Level.WARNING;
    private static final java.util.logging.Level info = java.util.logging.Level.INFO;
    private static final java.util.logging.Level fine = java.util.logging.Level.FINE;
    private static final java.util.logging.Level finer = java.util.logging.Level.FINER;
    private static final java.util.logging.Level finest = java.util.logging.Level.FINEST;
    
    private static final String RESOURCE_BUNDLE_NAME = UIMessageResources.class.getName();
    /**
     * Read once at class load, so messages use the JVM default locale, never the requesting user's
     * locale.
     */
    private static final Locale SERVER_LOCALE = Locale.getDefault();
        
    /**
     * Indexed directly by the java.util.logging level value, so the array needs 1001 slots (SEVERE
     * is 1000). Only the six levels mapped below have entries; other values take the closest mapped
     * level at or below them, or DEBUG_MAX when below FINEST.
     */
    private static final Level[] LEVELS = new Level[severe.intValue() + 1];

    private static final int MAX_LEVEL_FOR_TRACING = Level.DEBUG_MIN.getValue();

    static {
        LEVELS[finest.intValue()] = Level.DEBUG_MAX;
        LEVELS[finer.intValue()] = Level.DEBUG_MID;
        LEVELS[fine.intValue()] = Level.DEBUG_MIN;
        LEVELS[info.intValue()] = Level.INFO;
        LEVELS[warning.intValue()] = Level.WARN;
        LEVELS[severe.intValue()] = Level.ERROR;
    }

    /**
     * @see java.util.logging.Handler#close()
     */
    public void close() throws SecurityException {
        // Do nothing
    }

    /**
     * @see java.util.logging.Handler#flush()
     */
    public void flush() {
        // Do nothing
    }

    /**
     * @see java.util.logging.Handler#publish(java.util.logging.LogRecord)
     */
    public void publish(LogRecord record) {
        // Maps the record's level value to a PD level, e.g. FINE (500) becomes DEBUG_MIN.
        Level pdLevel = toPDLevel(record.getLevel().intValue());
        // Levels whose value is at most DEBUG_MIN go to the trace logger; all others go to the
        // system log.
        if (pdLevel.getValue() <= MAX_LEVEL_FOR_TRACING) {
            trace(record, pdLevel);
            
        } else {
            log(record, pdLevel);
        }
    }

    private static Level toPDLevel(int value) {
        if (value >= 0 && value < LEVELS.length && LEVELS[value] != null) {
            return LEVELS[value];
        }
        if (value >= severe.intValue()) return Level.ERROR;
        if (value >= warning.intValue()) return Level.WARN;
        if (value >= info.intValue()) return Level.INFO;
        if (value >= fine.intValue()) return Level.DEBUG_MIN;
        if (value >= finer.intValue()) return Level.DEBUG_MID;
        return Level.DEBUG_MAX;
    }

    /**
     * Logs the specified log record to trace.
     * @param record a log record
     * @param level
     */
    private void trace(LogRecord record, Level level) {
        // Trace loggers are looked up by the record's logger name, so the category follows the
        // logging package name.
        PDLogger traceLogger = JLogUtil.getTraceLoggerByCategory(record.getLoggerName());
        if (traceLogger.isLoggable(level)) {
            // Records with a throwable take the exception path, which also localizes the message;
            // plain trace text passes the message key and parameters on unchanged.
            if (record.getThrown() != null) {
                traceException(record, level);
                return;
            }
            traceLogger.text(level, record.getSourceClassName(), record
                    .getSourceMethodName(), record.getMessage(), record
                    .getParameters());
        }
    }

    /**
     * Logs the specified log record together with its exception to trace.
     * @param record a log record
     * @param level
     */
    private void traceException(LogRecord record, Level level) {
        PDLogger traceLogger = JLogUtil.getTraceLoggerByCategory(record.getLoggerName());
        if (traceLogger.isLoggable(level)) {
            traceLogger
                    .exception(level, record.getSourceClassName(), record
                            .getSourceMethodName(), record.getThrown(),
                            getLocalizedMessage(record.getMessage(), record
                                    .getParameters()));
        }
    }

    /**
     * Logs the specified log record to the error and trace logs if applicable.
     * @param record a log record
     * @param level
     */
    private void log(LogRecord record, Level level) {
        // Only ERROR, WARN and INFO reach the system log; no other level is written there.
        if (level.equals(Level.ERROR)) {
            SystemLog.getInstance()
                    .logError(record.getLoggerName(),
                            record.getSourceClassName(),
                            record.getSourceMethodName(), record.getMessage(),
                            record.getParameters());
        } else if (level.equals(Level.WARN)) {
            SystemLog.getInstance().logWarning(record.getLoggerName(),
                    record.getSourceClassName(), record.getSourceMethodName(),
                    record.getMessage(), record.getParameters());
        } else if (level.equals(Level.INFO)) {
            SystemLog.getInstance().logInformation(record.getLoggerName(),
                    record.getSourceClassName(), record.getSourceMethodName(),
                    record.getMessage(), record.getParameters());
        }

        // The system log receives only the message; the throwable goes to trace at DEBUG_MIN, and
        // only if that trace category is enabled.
        if (record.getThrown() != null) {
            traceException(record, Level.DEBUG_MIN);
        }
    }
    
    /**
     * Gets the localized message for the specified message key, falling back
     * to the key itself when no resource is found.
     */
    private String getLocalizedMessage(String errorCode, Object msgProperties[]) {
        
        String msg = null;
        try {
            // Null parameters select the overload without arguments.
            if ( msgProperties != null ) {
                msg = NLSUtils.getLocalizedString( SERVER_LOCALE, RESOURCE_BUNDLE_NAME, errorCode, msgProperties );
            } else {
                msg = NLSUtils.getLocalizedString( SERVER_LOCALE, RESOURCE_BUNDLE_NAME, errorCode );
            }
        } catch ( MissingResourceException mre ) {
            // Default msg
            msg = errorCode;
        }
        
        return msg;
    }

}

// Stands in for IBM JLog's com.ibm.log.PDLogger (trace and message logger); writes through java.util.logging.
package com.ibm.log;

import java.util.logging.Logger;

public class PDLogger {

    private final Logger logger;

    public PDLogger(String name) {
        logger = Logger.getLogger(name);
    }

    public boolean isLoggable(Level level) {
        return logger.isLoggable(level.toJul());
    }

    public void text(Level level, Object source, String method, String text, Object... params) {
        if (isLoggable(level)) {
            logger.logp(level.toJul(), name(source), method, text, params);
        }
    }

    public void message(Level level, Object source, String method, String key, Object... tokens) {
        text(level, source, method, withValues(key, tokens));
    }

    public void exception(Level level, Object source, String method, Throwable t) {
        exception(level, source, method, t, t == null ? null : t.getMessage());
    }

    public void exception(Level level, Object source, String method, Throwable t, String text) {
        if (isLoggable(level)) {
            logger.logp(level.toJul(), name(source), method, text, t);
        }
    }

    public void entry(Level level, Object source, String method, Object... args) {
        text(level, source, method, withValues("ENTRY", args));
    }

    public void exit(Level level, Object source, String method, Object... result) {
        text(level, source, method, withValues("RETURN", result));
    }

    private static String withValues(String text, Object[] values) {
        return values == null || values.length == 0 ? text : text + " " + java.util.Arrays.deepToString(values);
    }

    private static String name(Object source) {
        if (source == null || source instanceof String) {
            return (String) source;
        }
        return source instanceof Class ? ((Class<?>) source).getName() : source.getClass().getName();
    }
}

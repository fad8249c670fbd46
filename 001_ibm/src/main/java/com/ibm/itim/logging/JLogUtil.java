package com.ibm.itim.logging;

import com.ibm.log.PDLogger;

/**
 * Hands out the trace and message loggers. Trace loggers are named "trace." plus the class or
 * category, message loggers "message." plus the class, so they never share a java.util.logging
 * logger with the program's own loggers (JLogHandler forwards those here by name).
 */
public class JLogUtil {

    private JLogUtil() {
    }

    public static PDLogger getTraceLogger(Object source) {
        return getTraceLoggerByCategory(name(source));
    }

    public static PDLogger getTraceLoggerByCategory(String category) {
        return new PDLogger("trace." + category);
    }

    public static PDLogger getMessageLogger(Object source) {
        return new PDLogger("message." + name(source));
    }

    static String name(Object source) {
        if (source instanceof String) {
            return (String) source;
        }
        return source instanceof Class ? ((Class<?>) source).getName() : source.getClass().getName();
    }
}

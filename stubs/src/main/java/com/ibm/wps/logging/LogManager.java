// Stand-in for the portal's trace log manager (com.ibm.wps.logging): hands out one Logger a class.
package com.ibm.wps.logging;

import java.util.HashMap;
import java.util.Map;

public class LogManager {
    private static final LogManager INSTANCE = new LogManager();
    private final Map loggers = new HashMap();

    public static LogManager getLogManager() {
        return INSTANCE;
    }

    public synchronized Logger getLogger(Class c) {
        Logger l = (Logger) loggers.get(c.getName());
        if (l == null) {
            l = new Logger(c.getName());
            loggers.put(c.getName(), l);
        }
        return l;
    }
}

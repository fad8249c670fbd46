/*
 * Sends configuration-tool trace lines, prefixed "class.method: ", to one shared logger at FINE
 * level.
 */
package com.ibm.itim.systemConfig;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trace output of the configuration tools.
 */
public class ConfigUtil {

    private static final Logger LOG = Logger.getLogger("com.ibm.itim.systemConfig");

    public static void verbose(String className, String methodName, Object message) {
        // The check skips building the string when FINE is off.
        if (LOG.isLoggable(Level.FINE)) {
            LOG.fine(className + "." + methodName + ": " + message);
        }
    }
}

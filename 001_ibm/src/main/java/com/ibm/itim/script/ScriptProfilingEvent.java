/*
 * Measures the wall-clock time of one script run. get starts the clock when it makes the event,
 * and end works out the elapsed milliseconds and traces them with the host name and whether the
 * script succeeded.
 */
package com.ibm.itim.script;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * Times one script evaluation of a host component and traces how long it took.
 */
public class ScriptProfilingEvent {

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ScriptProfilingEvent.class);

    private final String hostComponentName;

    /**
     * Set when the object is built, so timing starts at get.
     */
    private final long start = System.currentTimeMillis();

    private ScriptProfilingEvent(String hostComponentName) {
        this.hostComponentName = hostComponentName;
    }

    /**
     * Starts the event.
     */
    public static ScriptProfilingEvent get(String hostComponentName) {
        return new ScriptProfilingEvent(hostComponentName);
    }

    public void end(boolean success) {
        // The check skips building the message string when debug tracing is off.
        if (traceLogger.isLoggable(Level.DEBUG_MID)) {
            traceLogger.text(Level.DEBUG_MID, ScriptProfilingEvent.class.getName(), "end", hostComponentName + " script "
                    + (success ? "ran" : "failed") + " in " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}

// Stand-in for the collaboration platform's logger (com.ibm.workplace.util.logging): messages by key
// with their arguments go to standard error; tracing is on when the system property
// "workplace.trace" is true.
package com.ibm.workplace.util.logging;

import java.util.Arrays;

public class LogMgr {
    private final String name;

    LogMgr(String name) {
        this.name = name;
    }

    private static boolean trace() {
        return Boolean.getBoolean("workplace.trace");
    }

    public boolean isTraceEntryExitEnabled() {
        return trace();
    }

    public boolean isTraceDebugEnabled() {
        return trace();
    }

    public boolean isTraceEnabled() {
        return trace();
    }

    public boolean isErrorEnabled() {
        return true;
    }

    public boolean isWarnEnabled() {
        return true;
    }

    public boolean isInfoEnabled() {
        return true;
    }

    private void write(String level, String text, Throwable t) {
        System.err.println(level + " " + name + ": " + text);
        if (t != null) t.printStackTrace();
    }

    public void traceEntry(Object who, String method, Object... args) {
        if (trace()) write("ENTRY", method + " " + Arrays.deepToString(args), null);
    }

    public void traceExit(Object who, String method, Object... result) {
        if (trace()) write("EXIT", method + " " + Arrays.deepToString(result), null);
    }

    public void traceDebug(String text) {
        if (trace()) write("DEBUG", text, null);
    }

    public void traceDebug(Object who, String method, String text) {
        traceDebug(who, method, text, null);
    }

    public void traceDebug(Object who, String method, String text, Throwable t) {
        if (trace()) write("DEBUG", method + " " + text, t);
    }

    public String getString(String key) {
        return key;
    }

    public String getString(String key, Object[] args) {
        return key + " " + Arrays.deepToString(args);
    }

    public void error(String key, String category) {
        write("ERROR", category + " " + key, null);
    }

    public void error(String key, String category, Object[] args) {
        error(key, category, args, null);
    }

    public void error(String key, String category, Object[] args, Throwable t) {
        write("ERROR", category + " " + getString(key, args), t);
    }

    public void warn(String key, String category, Object[] args) {
        write("WARN", category + " " + getString(key, args), null);
    }

    public void info(String key, String category, Object[] args) {
        write("INFO", category + " " + getString(key, args), null);
    }
}

// Stand-in for the portal's trace logger (com.ibm.wps.logging): levels 100 error, 101 warning,
// 102 info, 110-112 trace; writes to standard error the levels up to the system property
// "wps.log.level" (default 101).
package com.ibm.wps.logging;

import java.util.Arrays;

public class Logger {
    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public boolean isLogging(int level) {
        return level <= Integer.getInteger("wps.log.level", 101).intValue();
    }

    private void write(int level, String method, String text, Throwable t) {
        if (!isLogging(level)) return;
        System.err.println("[" + level + "] " + name + "." + method + " " + text);
        if (t != null) t.printStackTrace();
    }

    public void entry(int level, String method, Object... args) {
        write(level, method, "entry " + Arrays.deepToString(args), null);
    }

    public void exit(int level, String method) {
        write(level, method, "exit", null);
    }

    public void exit(int level, String method, Object result) {
        write(level, method, "exit " + (result instanceof Object[] ? Arrays.deepToString((Object[]) result) : result), null);
    }

    public void text(int level, String method, String text) {
        write(level, method, text, null);
    }

    public void message(int level, String method, Object messageCode, Throwable t) {
        write(level, method, String.valueOf(messageCode), t);
    }
}

// Stand-in for the collaboration platform's logging (com.ibm.workplace.util.logging): one LogMgr a class.
package com.ibm.workplace.util.logging;

public class Log {
    public static LogMgr get(Class c) {
        return new LogMgr(c.getName());
    }
}

// Stand-in for the portal's string helpers (com.ibm.wps.util.StringUtils).
package com.ibm.wps.util;

public class StringUtils {
    /** The class name without its package. */
    public static String nameOf(Class c) {
        String n = c.getName();
        return n.substring(n.lastIndexOf('.') + 1);
    }
}

package com.ibm.itim.util;

import com.ibm.itim.dataservices.ldap.LdapUtil;

/**
 * Small checks and measures the server uses in several places.
 */
public class StaticMethods {

    /** Whether the attribute holds a protected value (a password) that is not shown or logged. */
    public static boolean isProtectedAttribute(String name) {
        return name != null && LdapUtil.isPasswordAttribute(name.toLowerCase());
    }

    /** The memory the virtual machine uses now, in bytes. */
    public static long getUsedMemory() {
        Runtime rt = Runtime.getRuntime();
        return rt.totalMemory() - rt.freeMemory();
    }
}

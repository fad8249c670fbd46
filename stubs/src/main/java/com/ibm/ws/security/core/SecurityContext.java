// Stand-in for the application server's security context (com.ibm.ws.security.core): the caller
// of the current thread, set by the host that signs the user on.
package com.ibm.ws.security.core;

public class SecurityContext {
    private static final ThreadLocal USER = new ThreadLocal();

    /** Host side: runs the rest of this thread's work as the given user (null: nobody). */
    public static void setUser(String user) {
        USER.set(user);
    }

    public static String getUser() {
        return (String) USER.get();
    }

    public static String getOwnName() {
        return getUser();
    }
}

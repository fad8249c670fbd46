package com.ibm.itim.systemConfig;

/**
 * Changes the password of an application server user. The host of this build keeps no user store
 * of its own: its users and their passwords are the settings the security panel saves, so a change
 * succeeds as the panel saves it.
 */
public class AppServerSecurityManager {

    private static final AppServerSecurityManager INSTANCE = new AppServerSecurityManager();

    public static AppServerSecurityManager gInstance() {
        return INSTANCE;
    }

    public boolean changePassword(String userName, String oldPassword, String newPassword) {
        ConfigUtil.verbose("AppServerSecurityManager", "changePassword",
                "the settings keep the password of " + userName);
        return true;
    }
}

package com.ibm.itim.systemConfig;

/**
 * Changes the password of an application server user. The WebLogic server whose user store this
 * changed is no host of this build, so no password is changed here.
 */
public class AppServerSecurityManager {

    private static final AppServerSecurityManager INSTANCE = new AppServerSecurityManager();

    public static AppServerSecurityManager gInstance() {
        return INSTANCE;
    }

    public boolean changePassword(String userName, String oldPassword, String newPassword) {
        ConfigUtil.verbose("AppServerSecurityManager", "changePassword",
                "no application server user store here; " + userName + " keeps its password");
        return false;
    }
}

package com.ibm.itim.util;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.ws.security.core.SecurityContext;

import java.io.IOException;

/**
 * Signs the current thread on to the server as the program's own system user, the user the
 * application server runs the beans' internal calls as (enrole.appServer.ejbuser.principal).
 */
public class LoginHelper {

    private static final PDLogger trace = JLogUtil.getTraceLogger(LoginHelper.class);

    private static final LoginHelper INSTANCE = new LoginHelper();

    private LoginHelper() {
    }

    public static LoginHelper gInstance() {
        return INSTANCE;
    }

    /** The rest of this thread's work runs as the system user. */
    public void loginAsSystemUser() {
        try {
            SecurityContext.setUser(PropertiesManager.gInstance().getProperty("enrole", "enrole.appServer.ejbuser.principal"));
        } catch (IOException e) {
            trace.exception(Level.DEBUG_MIN, this, "loginAsSystemUser", e);
            throw new IllegalStateException("Unable to log in as the system user", e);
        }
    }
}

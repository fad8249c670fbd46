// Stand-in for the portal access control entry point (com.ibm.wps.ac.ACManager).
package com.ibm.wps.ac;

import com.ibm.wps.services.ac.AccessControl;

public class ACManager {
    private static final AccessControl AC = new AccessControl();

    public static AccessControl getAccessControl() {
        return AC;
    }
}

// Stand-in for the collaboration platform's access service lookup (com.ibm.workplace.security.ac.workspace):
// finds the services bound under their JNDI names in the service locator; null when none is bound.
package com.ibm.workplace.security.ac.workspace;

import com.ibm.wkplc.util.servicelocator.ServiceManager;

public class AccessControlServiceFactory {
    private static Object find(String jndi) {
        try {
            return ServiceManager.locateService(jndi);
        } catch (Exception e) {
            return null;
        }
    }

    public static AccessControlService getAccessControlService(String jndi) {
        return (AccessControlService) find(jndi);
    }

    public static AccessControlManagementService getAccessControlManagementService(String jndi) {
        return (AccessControlManagementService) find(jndi);
    }
}

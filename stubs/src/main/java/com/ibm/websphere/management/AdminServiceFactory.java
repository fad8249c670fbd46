// Stands in for WebSphere's admin service factory (com.ibm.websphere.management.AdminServiceFactory): one admin service a process.
package com.ibm.websphere.management;

import javax.management.MalformedObjectNameException;

public class AdminServiceFactory {

    private static AdminService service;

    public static synchronized AdminService getAdminService() {
        if (service == null) {
            try {
                service = new AdminService();
            } catch (MalformedObjectNameException e) {
                throw new IllegalStateException(e);
            }
        }
        return service;
    }

    public static MBeanFactory getMBeanFactory() {
        return new MBeanFactory();
    }
}

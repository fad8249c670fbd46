// Stands in for WebSphere's MBean factory (com.ibm.websphere.management.MBeanFactory): the MBean server of this
// process, the platform MBean server, where the admin service's queries look too.
package com.ibm.websphere.management;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

public class MBeanFactory {

    public MBeanServer getMBeanServer() {
        return ManagementFactory.getPlatformMBeanServer();
    }
}

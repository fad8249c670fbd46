// Stands in for WebSphere's admin service (com.ibm.websphere.management.AdminService): the local server as a JMX object name whose
// notifications reach the listeners added here. This host sends no thread hang notifications of its own.
// Its MBean queries and operations go to the MBean server of this process (the platform MBean server).
package com.ibm.websphere.management;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

public class AdminService {

    private final ObjectName localServer;
    private final NotificationBroadcasterSupport broadcaster = new NotificationBroadcasterSupport();

    AdminService() throws MalformedObjectNameException {
        localServer = new ObjectName("WebSphere:type=Server,name=server1");
    }

    public ObjectName getLocalServer() {
        return localServer;
    }

    public void addNotificationListenerExtended(ObjectName name, NotificationListener listener, NotificationFilter filter,
            Object handback) {
        if (!localServer.equals(name)) {
            throw new IllegalArgumentException("No such server: " + name);
        }
        broadcaster.addNotificationListener(listener, filter, handback);
    }

    /**
     * The node is this machine: its host name.
     */
    public String getNodeName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress().getHostName();
        }
    }

    /**
     * The MBeans of this process (the platform MBean server) that match the query.
     */
    public Set<ObjectName> queryNames(ObjectName name, QueryExp query) {
        return ManagementFactory.getPlatformMBeanServer().queryNames(name, query);
    }

    public Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
            throws InstanceNotFoundException, MBeanException, ReflectionException {
        return ManagementFactory.getPlatformMBeanServer().invoke(name, operation, params, signature);
    }
}

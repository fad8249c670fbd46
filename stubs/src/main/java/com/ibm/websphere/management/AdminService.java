// Stands in for WebSphere's admin service (com.ibm.websphere.management.AdminService): the local server as a JMX object name whose
// notifications reach the listeners added here. This host sends no thread hang notifications of its own.
package com.ibm.websphere.management;

import javax.management.MalformedObjectNameException;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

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
}

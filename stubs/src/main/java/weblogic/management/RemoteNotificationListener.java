// Stand-in for the WebLogic application server's JMX listener type
// (weblogic.management.RemoteNotificationListener): a notification listener that may be called remotely.
package weblogic.management;

import java.rmi.Remote;

import javax.management.NotificationListener;

public interface RemoteNotificationListener extends NotificationListener, Remote {
}

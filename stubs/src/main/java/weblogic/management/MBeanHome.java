// Stand-in for the WebLogic application server's management home (weblogic.management.MBeanHome),
// bound in the server's naming service: the server's domain and its MBean server.
package weblogic.management;

import javax.management.MBeanServer;

public interface MBeanHome {

    public String getDomainName();

    public MBeanServer getMBeanServer();
}

// Stand-in for the WebLogic application server's MBean name (weblogic.management.WebLogicObjectName):
// the JMX name of an MBean by its name, type, domain and location (server).
package weblogic.management;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class WebLogicObjectName extends ObjectName {
    private static final long serialVersionUID = 1L;

    public WebLogicObjectName(String name, String type, String domain, String location)
            throws MalformedObjectNameException {
        super(domain + ":Name=" + name + ",Type=" + type + ",Location=" + location);
    }
}

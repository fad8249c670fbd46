// Stand-in for the portal's service registry (com.ibm.wps.services.ServiceManager): services are
// registered by their interface.
package com.ibm.wps.services;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final Map SERVICES = new HashMap();

    public static synchronized void register(Class type, Object service) {
        SERVICES.put(type, service);
    }

    public static synchronized Object getService(Class type) throws Exception {
        Object s = SERVICES.get(type);
        if (s == null) throw new Exception("no service " + type.getName());
        return s;
    }
}

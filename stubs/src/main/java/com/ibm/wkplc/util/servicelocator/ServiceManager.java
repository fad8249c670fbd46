// Stand-in for the workplace service locator (com.ibm.wkplc.util.servicelocator): services are
// bound under their names by the host, then looked up by the code.
package com.ibm.wkplc.util.servicelocator;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final Map SERVICES = new HashMap();

    public static synchronized void bind(String name, Object service) {
        SERVICES.put(name, service);
    }

    public static synchronized Object locateService(String name) throws Exception {
        Object s = SERVICES.get(name);
        if (s == null) throw new Exception("service not found: " + name);
        return s;
    }
}

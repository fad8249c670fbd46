// Stand-in for the portal's configuration service (com.ibm.wps.services.config).
package com.ibm.wps.services.config;

public interface ConfigService {
    String getString(String name);
}

// Stands in for the application server's distributed cache map: a map whose entries are put with a
// priority, a time to live, an inactivity time (seconds) and a sharing policy among the servers.
package com.ibm.websphere.cache;

import java.util.Map;

public interface DistributedMap extends Map {
    Object put(Object key, Object value, int priority, int timeToLive, int inactivityTime, int sharingPolicy,
            Object[] dependencyIds);
}

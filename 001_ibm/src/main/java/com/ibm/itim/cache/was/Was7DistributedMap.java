package com.ibm.itim.cache.was;

import com.ibm.websphere.cache.DistributedMap;

import java.util.AbstractMap;
import java.util.Set;

/**
 * A map over the server's distributed cache map: entries put through it get the priority, time to
 * live, inactivity time and sharing policy it was made with.
 */
public class Was7DistributedMap extends AbstractMap {
    private final DistributedMap map;
    private final int priority;
    private final int timeToLive;
    private final int inactivityTime;
    private final int sharingPolicy;

    public Was7DistributedMap(DistributedMap map, int priority, int timeToLive, int inactivityTime, int sharingPolicy) {
        this.map = map;
        this.priority = priority;
        this.timeToLive = timeToLive;
        this.inactivityTime = inactivityTime;
        this.sharingPolicy = sharingPolicy;
    }

    public Object put(Object key, Object value) {
        return map.put(key, value, priority, timeToLive, inactivityTime, sharingPolicy, null);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }

    public Set entrySet() {
        return map.entrySet();
    }
}

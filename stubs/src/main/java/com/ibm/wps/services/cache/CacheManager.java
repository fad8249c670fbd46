// Stand-in for the portal's cache service (com.ibm.wps.services.cache): one in-memory map a cache name.
package com.ibm.wps.services.cache;

import com.ibm.portal.MetaData;
import com.ibm.portal.cache.Cache;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map caches = new HashMap();

    public static CacheManager getCacheFactory() {
        return INSTANCE;
    }

    /**
     * The config is ignored here, so entries never expire and a cache has no size limit.
     */
    public synchronized Cache getCache(String name, MetaData config) {
        Cache c = (Cache) caches.get(name);
        if (c == null) {
            final Map m = new HashMap();
            c = new Cache() {
                public synchronized Object get(Object key) {
                    return m.get(key);
                }

                public synchronized void put(Object key, Object value) {
                    m.put(key, value);
                }
            };
            caches.put(name, c);
        }
        return c;
    }
}

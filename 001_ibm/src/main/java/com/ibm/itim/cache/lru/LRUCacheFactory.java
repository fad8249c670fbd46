/*
 * One shared factory. The general cache is made along with the factory, and a named cache is made
 * on its first request and then returned for every later request of that name.
 */
package com.ibm.itim.cache.lru;

import java.util.EnumMap;
import java.util.Map;

/** Hands out the caches of this process: one by name, and one general cache. */
public class LRUCacheFactory {
    private static final LRUCacheFactory INSTANCE = new LRUCacheFactory();
    private final Map<CacheName, CacheInterface> caches = new EnumMap<CacheName, CacheInterface>(CacheName.class);
    private final CacheInterface general = new LRUCache();

    public static LRUCacheFactory getInstance() {
        return INSTANCE;
    }

    public CacheInterface getCache() {
        return general;
    }

    /**
     * Synchronized so that two first requests for one name cannot create two caches.
     */
    public synchronized CacheInterface getCache(CacheName name) {
        CacheInterface cache = caches.get(name);
        if (cache == null) {
            cache = new LRUCache();
            caches.put(name, cache);
        }
        return cache;
    }
}

package com.ibm.itim.cache.lru;

import java.util.Map;

/** A cache of values by key, with its settings and the owner's hooks. */
public interface CacheInterface {
    Object get(Object key);

    void put(Object key, Object value);

    /** Empties the cache. */
    void clear();

    /** The cache's own map of keys to values. */
    Map getMap();

    CacheConfig getConfig();

    void setRefreshInterface(ICacheRefresh refresh);

    void setUpdateInterface(ICacheUpdate update);
}

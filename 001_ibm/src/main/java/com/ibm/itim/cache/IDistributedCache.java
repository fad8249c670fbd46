package com.ibm.itim.cache;

import com.ibm.itim.cache.exceptions.CacheManagerException;

/**
 * A cache shared by the servers of a cluster that loads a value when it is first asked for. An entry
 * marked stale is loaded again on its next get.
 */
public interface IDistributedCache {

    /** The value of the key, loaded when the cache holds none. */
    public Object get(Object key) throws CacheManagerException;

    /** Marks the key's value out of date, so the next get loads it again. */
    public void markStale(Object key);

    /** Drops every value. */
    public void clear();
}

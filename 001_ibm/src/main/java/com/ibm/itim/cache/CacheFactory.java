package com.ibm.itim.cache;

import com.ibm.itim.cache.exceptions.CacheManagerException;
import com.ibm.itim.roleengine.implementation.cache.RoleGraphCacheKey;
import com.ibm.itim.roleengine.implementation.cache.RoleGraphCacheValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the distributed caches. The program runs as one server here, so each is a cache of this
 * process that loads its values from their store.
 */
public class CacheFactory {

    private static IDistributedCache roleGraphCache;

    /** The cache of the role hierarchy: a role's immediate ascendents or descendents by RoleGraphCacheKey. */
    public static synchronized IDistributedCache getRoleGraphInstance() {
        if (roleGraphCache == null) {
            roleGraphCache = new LoadingCache() {
                Object load(Object key) throws Exception {
                    return RoleGraphCacheValue.load((RoleGraphCacheKey) key);
                }
            };
        }
        return roleGraphCache;
    }

    /** A cache of this process whose missing or stale values come from load. */
    abstract static class LoadingCache implements IDistributedCache {
        private final Map<Object, Object> values = new HashMap<Object, Object>();
        private long generation;

        abstract Object load(Object key) throws Exception;

        public Object get(Object key) throws CacheManagerException {
            long seen;
            synchronized (values) {
                Object value = values.get(key);
                if (value != null) {
                    return value;
                }
                seen = generation;
            }
            Object value;
            try {
                value = load(key);
            } catch (Exception e) {
                throw new CacheManagerException(e.getMessage(), e);
            }
            synchronized (values) {
                if (seen == generation) {
                    values.put(key, value);
                }
            }
            return value;
        }

        public void markStale(Object key) {
            synchronized (values) {
                values.remove(key);
                generation++;
            }
        }

        public void clear() {
            synchronized (values) {
                values.clear();
                generation++;
            }
        }
    }
}

/*
 * Each get first checks the timeout and then reads the synchronized wrapper around an
 * access-ordered LRUMap. Put and clear notify the owner's hooks, and CacheConfig.refresh calls
 * configure to apply size and enabled changes.
 */
package com.ibm.itim.cache.lru;

import java.util.Collections;
import java.util.Map;

/**
 * A cache in this process: an LRU map of the configured size. Once the timeout has passed since
 * the last refresh, the next get has the owner's refresh hook renew the values, or, when there is
 * no hook, drops them.
 */
class LRUCache implements CacheInterface {
    /**
     * In access order even a get reorders entries, so all reads and writes go through the
     * synchronized wrapper rather than through lru directly.
     */
    private final LRUMap<Object, Object> lru = new LRUMap<Object, Object>(1000);
    private final Map<Object, Object> map = Collections.synchronizedMap(lru);
    private final CacheConfig config = new CacheConfig(this);
    private ICacheRefresh refreshHook;
    private ICacheUpdate updateHook;
    private long lastRefresh = System.currentTimeMillis();

    public Object get(Object key) {
        if (!config.isEnabled()) {
            return null;
        }
        ICacheRefresh hook = null;
        synchronized (this) {
            long now = System.currentTimeMillis();
            // With timeout 60000 and lastRefresh at 0, a get at 60001 refreshes and one at 60000
            // does not; lastRefresh is reset first, so only one caller triggers the refresh.
            if (config.getTimeout() > 0 && now - lastRefresh > config.getTimeout()) {
                lastRefresh = now;
                if (refreshHook == null) {
                    map.clear();
                }
                hook = refreshHook;
            }
        }
        // The hook runs outside the lock, so a slow refresh does not hold up other callers'
        // timeout checks.
        if (hook != null) {
            hook.refresh();
        }
        return map.get(key);
    }

    public void put(Object key, Object value) {
        if (config.isEnabled()) {
            map.put(key, value);
            if (updateHook != null) {
                updateHook.add(value);
            }
        }
    }

    public void clear() {
        map.clear();
        if (updateHook != null) {
            updateHook.remove(null);
        }
        if (refreshHook != null) {
            refreshHook.clear();
        }
    }

    public Map getMap() {
        return map;
    }

    public CacheConfig getConfig() {
        return config;
    }

    public synchronized void setRefreshInterface(ICacheRefresh refresh) {
        this.refreshHook = refresh;
    }

    public synchronized void setUpdateInterface(ICacheUpdate update) {
        this.updateHook = update;
    }

    void configure() {
        // The wrapper locks on itself, so holding it here keeps other map calls out while lru is
        // resized or emptied directly.
        synchronized (map) {
            lru.setMaxSize(config.getMaxSize());
            if (!config.isEnabled()) {
                lru.clear();
            }
        }
    }
}

/*
 * Holds one LRUCache's settings. Setters only store values, and refresh pushes the size and
 * enabled flag into the cache, while the cache reads the timeout on each get without needing a
 * refresh.
 */
package com.ibm.itim.cache.lru;

/** The settings of a cache; refresh() makes the cache take them up. */
public class CacheConfig {
    private final LRUCache cache;
    /**
     * Defaults are enabled and 1000 entries, the same size the cache's map starts with, so an
     * untouched config matches its cache.
     */
    private boolean enabled = true;
    private int maxSize = 1000;
    private int timeout;
    private int statsInterval;
    private boolean statsMemoryUsage;
    private boolean statsReset;
    private boolean purge;

    CacheConfig(LRUCache cache) {
        this.cache = cache;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Milliseconds after which the cache is refreshed (0: never). */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getStatsInterval() {
        return statsInterval;
    }

    public void setStatsInterval(int statsInterval) {
        this.statsInterval = statsInterval;
    }

    public void setStatsMemoryUsage(boolean statsMemoryUsage) {
        this.statsMemoryUsage = statsMemoryUsage;
    }

    public void setStatsReset(boolean statsReset) {
        this.statsReset = statsReset;
    }

    public void setPurge(boolean purge) {
        this.purge = purge;
    }

    /**
     * Applying a smaller maxSize drops the least recently used entries at once, and applying
     * enabled false empties the cache.
     */
    public void refresh() {
        cache.configure();
    }
}

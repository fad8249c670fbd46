/*
 * Collects a cache's figures through setters for one trace line; nothing is computed here, and
 * toString is the only reader of the fields.
 */
package com.ibm.itim.cache.lru;

/** The statistics of a cache, for the trace log. */
public class CacheStatistics {
    private String cacheName;
    private int cacheSize;
    private long accessCount;
    private int elementCount;
    private float hitRatio;

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setAccessCount(long accessCount) {
        this.accessCount = accessCount;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public void setHitRatio(float hitRatio) {
        this.hitRatio = hitRatio;
    }

    /**
     * The hit ratio is printed with a percent sign after it, so it is meant as a percentage: 87.5
     * prints as hitRatio=87.5%.
     */
    public String toString() {
        return "CacheStatistics [cacheName=" + cacheName + ", cacheSize=" + cacheSize + ", accessCount=" + accessCount
                + ", elementCount=" + elementCount + ", hitRatio=" + hitRatio + "%]";
    }
}

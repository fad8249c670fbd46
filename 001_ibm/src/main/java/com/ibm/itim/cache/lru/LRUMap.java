package com.ibm.itim.cache.lru;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map of at most maxSize entries that drops the least recently used entry to make room. */
public class LRUMap<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = 1L;
    private int maxSize;

    public LRUMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        for (java.util.Iterator<K> it = keySet().iterator(); size() > maxSize && it.hasNext();) {
            it.next();
            it.remove();
        }
    }

    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}

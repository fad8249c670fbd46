package com.ibm.itim.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most its maximum number of entries, dropping the least recently used entry
 * when a new one would pass the maximum.
 */
public class LRUHashMap extends LinkedHashMap {

    private static final long serialVersionUID = 1L;

    /** The maximum of a map made without one. */
    private static final int DEFAULT_MAX_SIZE = 100;

    private final int maxSize;

    public LRUHashMap() {
        this(DEFAULT_MAX_SIZE, 0.75f);
    }

    public LRUHashMap(int maxSize, float loadFactor) {
        super(16, loadFactor, true);
        this.maxSize = maxSize;
    }

    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}

/*
 * Keys a cache entry by prefix plus text, so the same text under two prefixes gives two distinct
 * keys.
 */
package com.ibm.itim.cache.lru;

import java.io.Serializable;

/** The key of a cached value: its prefix and its text. */
public class CacheKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private final KeyPrefix prefix;
    private final String key;

    public CacheKey(KeyPrefix prefix, String key) {
        this.prefix = prefix;
        this.key = key;
    }

    public KeyPrefix getKeyPrefix() {
        return prefix;
    }

    /**
     * Either part may be null and then counts as 0; equals compares prefixes by identity, which
     * holds for enum constants.
     */
    public int hashCode() {
        return (prefix == null ? 0 : prefix.hashCode()) * 31 + (key == null ? 0 : key.hashCode());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        return prefix == other.prefix && (key == null ? other.key == null : key.equals(other.key));
    }

    public String toString() {
        return "CacheKey [prefix=" + prefix + ", key=" + key + "]";
    }
}

package com.ibm.itim.cache.lru;

/**
 * Hands out the caches shared by the servers of a cluster. The program runs as one server here,
 * so they are caches of this process, apart from those of LRUCacheFactory.
 */
public class DistributedCacheFactory extends LRUCacheFactory {
    private static final DistributedCacheFactory INSTANCE = new DistributedCacheFactory();

    public static DistributedCacheFactory getInstance() {
        return INSTANCE;
    }
}

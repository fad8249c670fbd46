package com.ibm.itim.cache.lru;

/** The owner's hook for a cache being emptied (clear) and for its timeout passing (refresh). */
public interface ICacheRefresh {
    void clear();

    void refresh();
}

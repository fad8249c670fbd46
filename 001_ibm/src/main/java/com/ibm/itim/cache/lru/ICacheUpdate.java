package com.ibm.itim.cache.lru;

/** The owner's hook for values of a cache being added, updated and removed. */
public interface ICacheUpdate {
    void update(Object object);

    void remove(Object object);

    void add(Object object);
}

package com.ibm.itim.cache.lru;

/** The caches the factories hand out by name. */
public enum CacheName {
    ACI_DEFINITIONS, ACI_PERMISSIONS
}

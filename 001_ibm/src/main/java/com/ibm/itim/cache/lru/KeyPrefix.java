package com.ibm.itim.cache.lru;

/** What a cache key stands for, so that keys of different uses never meet in one cache. */
public enum KeyPrefix {
    ACI_DEFINITIONS, ACI_PERMISSIONS, ACI_ACCESS_RIGHTS, SERVICE_ENTILEMENT_PARAMETERS
}

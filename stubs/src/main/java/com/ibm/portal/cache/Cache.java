// Stand-in for the portal's cache interface (com.ibm.portal.cache.Cache).
package com.ibm.portal.cache;

public interface Cache {
    Object get(Object key);
    void put(Object key, Object value);
}

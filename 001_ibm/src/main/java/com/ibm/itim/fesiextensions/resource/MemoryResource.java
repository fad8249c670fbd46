package com.ibm.itim.fesiextensions.resource;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The Resource kept in memory, one for the server.
 */
public class MemoryResource implements Resource {

    private static final MemoryResource INSTANCE = new MemoryResource();

    private final Map<String, TreeMap> store = new HashMap<String, TreeMap>();

    public static Resource getInstance() {
        return INSTANCE;
    }

    public synchronized int getKey(String prefix, String id) {
        TreeMap numbers = store.get(key(prefix, id));
        if (numbers == null || numbers.isEmpty()) {
            return -1;
        }
        Integer n = (Integer) numbers.firstKey();
        numbers.remove(n);
        return n.intValue();
    }

    public synchronized void addKey(String prefix, String id, TreeMap numbers) {
        TreeMap held = store.get(key(prefix, id));
        if (held == null) {
            store.put(key(prefix, id), new TreeMap(numbers));
        } else {
            held.putAll(numbers);
        }
    }

    public synchronized void removeKey(String prefix, String id) {
        store.remove(key(prefix, id));
    }

    private static String key(String prefix, String id) {
        return prefix + "\u0000" + id;
    }
}

/*
 * Keeps one registry of platform contexts per process, keyed by id; each PlatformContextImpl adds
 * itself when constructed, and callers fetch it back with get.
 */
package com.ibm.itim.apps.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform contexts of this process, by id.
 */
public class PlatformContextImplManager {

    private static final PlatformContextImplManager INSTANCE = new PlatformContextImplManager();

    private final Map<Long, PlatformContextImpl> contexts = new HashMap<Long, PlatformContextImpl>();

    public static PlatformContextImplManager getInstance() {
        return INSTANCE;
    }

    public synchronized PlatformContextImpl get(Long contextID) {
        return contexts.get(contextID);
    }

    /**
     * A context with an id already present replaces the earlier one; get returns null for an
     * unknown id.
     */
    synchronized void put(PlatformContextImpl context) {
        contexts.put(context.getID(), context);
    }
}

package com.ibm.itim.util;

import java.util.concurrent.atomic.AtomicLong;

/** Gives ids unique in this program: the time in milliseconds shifted left, made larger than the last id given. */
public class GUIDGenerator {
    private static final GUIDGenerator INSTANCE = new GUIDGenerator();

    private final AtomicLong last = new AtomicLong();

    public static GUIDGenerator gInstance() {
        return INSTANCE;
    }

    public long guid() {
        long now = System.currentTimeMillis() << 12;
        return last.accumulateAndGet(now, (prev, n) -> Math.max(prev + 1, n));
    }

    /** A new id as text. */
    public String guidString() {
        return Long.toString(guid());
    }
}

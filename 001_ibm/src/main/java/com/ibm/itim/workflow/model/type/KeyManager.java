package com.ibm.itim.workflow.model.type;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out the ids of processes, activities and audit records: unique within the server, and
 * increasing from the time the server started so that ids of earlier runs are not met again.
 */
public class KeyManager {
	private static final KeyManager INSTANCE = new KeyManager();

	private final AtomicLong next = new AtomicLong(System.currentTimeMillis() * 1000);

	public static KeyManager getInstance() {
		return INSTANCE;
	}

	public long getNewId() {
		return next.incrementAndGet();
	}
}

package com.ibm.itim.workflow.engine;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The engine's cache shared by all transactions: the least recently used entry goes once the
 * cache holds its maximum.
 */
class GlobalCache extends LinkedHashMap {
	private static final long serialVersionUID = 1L;

	private final int maxSize;

	GlobalCache(int maxSize) {
		super(16, 0.75f, true);
		this.maxSize = maxSize;
	}

	protected boolean removeEldestEntry(Map.Entry eldest) {
		return size() > maxSize;
	}
}

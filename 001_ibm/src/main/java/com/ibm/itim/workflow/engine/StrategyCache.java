package com.ibm.itim.workflow.engine;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map whose puts, gets, removes and evictions go through an {@link ICacheStrategyHandler}; the
 * handler stores through the original* methods.
 */
public class StrategyCache extends LinkedHashMap {
	private static final long serialVersionUID = 1L;

	private final ICacheStrategyHandler handler;

	public StrategyCache(ICacheStrategyHandler handler) {
		this.handler = handler;
	}

	public Object get(Object key) {
		return handler.afterGet(key, super.get(key));
	}

	public Object put(Object key, Object value) {
		Object v = handler.beforePut(key, value);
		return handler.afterPut(key, v, handler.put(this, key, v));
	}

	/** A put that skips the handler's afterPut (nothing is returned). */
	public void putNoReturn(Object key, Object value) {
		handler.put(this, key, handler.beforePut(key, value));
	}

	public Object remove(Object key) {
		return handler.remove(this, key);
	}

	protected boolean removeEldestEntry(Map.Entry eldest) {
		return handler.removeEldestEntry(this, eldest);
	}

	public Object originalGet(Object key) {
		return super.get(key);
	}

	public Object originalPut(Object key, Object value) {
		return super.put(key, value);
	}

	public Object originalRemove(Object key) {
		return super.remove(key);
	}
}

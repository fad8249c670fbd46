package com.ibm.itim.workflow.engine;

import java.util.Map;

/**
 * What a {@link StrategyCache} does on its puts, gets, removes and evictions; handlers are chained.
 */
public interface ICacheStrategyHandler {
	Object afterGet(Object key, Object value);

	Object afterPut(Object key, Object newValue, Object oldValue);

	Object beforePut(Object key, Object value);

	boolean removeEldestEntry(StrategyCache cache, Map.Entry eldest);

	Object put(StrategyCache cache, Object key, Object value);

	Object remove(StrategyCache cache, Object key);
}

/*
 * Wraps another cache strategy handler for OptimisticVO values. It re-enables loading after gets
 * and unloads one data category before puts, and passes afterPut straight through. Put and remove
 * keep each activity reachable under both an ActivityKey and an ActivityNaturalKey, writing
 * through the cache's original methods so the mirror entry is not routed back here. Eviction is
 * decided only by comparing the cache size with the fixed limit.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.OptimisticVO;

import java.util.Map;

public class OptimisticVOStrategyHandler implements ICacheStrategyHandler {

	ICacheStrategyHandler handler;
	final int MAX_CACHE_SIZE;

	/**
	 * A null handler is rejected with IllegalArgumentException. The size limit is taken as given,
	 * with no range check.
	 */
	public OptimisticVOStrategyHandler(int maxCacheSize, ICacheStrategyHandler handler) {
	    this.handler = handler;
	    if (handler == null) {
	    	throw new IllegalArgumentException("handler can not be null");
	    }
	    MAX_CACHE_SIZE = maxCacheSize;
	}

    /**
     * Turns loading back on for the returned value before the wrapped handler sees it. A null
     * value skips that step; any other value must be an OptimisticVO, or the cast fails.
     */
    public Object afterGet(Object key, Object value) {
    	OptimisticVO newValue = (OptimisticVO) value;
    	if (newValue != null){
        	newValue.getVOHelper().setLoadEnabled(true);
    	}
    	return handler.afterGet(key, value);
    }

    public Object afterPut(Object key, Object newValue, Object oldValue) {
    	return handler.afterPut(key,newValue,oldValue);
    }

    public Object beforePut(Object key, Object value) {
    	// The wrapped handler runs first, and its result, not the original argument, is the value
    	// unloaded and returned for storage.
    	OptimisticVO newValue = (OptimisticVO) handler.beforePut(key,value);
    	newValue.getVOHelper().unloadByCategory(6);
    	return newValue;
    }

    public boolean removeEldestEntry(StrategyCache cache,Map.Entry entry) {
    	// Evicts once the size exceeds the limit. For example, with a limit of 100, the 101st
    	// entry triggers removal. A limit of 0 or less always evicts.
    	return cache.size() > MAX_CACHE_SIZE;
    }

    // Activities are cached under both their id key and their natural key.
    public Object put(StrategyCache cache, Object key, Object newValue) {
    	Object retPutValue = null;
    	// Only the previous value under the given key is returned, and the mirror put's previous
    	// value is dropped. For either activity key type the value must be an ActivityInfo,
    	// because the other key is built from it.
    	if (key instanceof ActivityKey) {
    		retPutValue = cache.originalPut(key, newValue);
			cache.originalPut(getActivityNaturalKey((ActivityInfo)newValue), newValue);
		} else if (key instanceof ActivityNaturalKey){
    		retPutValue = cache.originalPut(key, newValue);
    		cache.originalPut(getActivityKey((ActivityInfo)newValue), newValue);
		} else {
			retPutValue = cache.originalPut(key, newValue);
		}
		return retPutValue;
    }

    ActivityKey  getActivityKey (ActivityInfo activityInfo){
    	return new ActivityKey(activityInfo.getId());
    }

    /**
     * The natural key combines the activity's process id, design id and index.
     */
    ActivityNaturalKey  getActivityNaturalKey (ActivityInfo activityInfo){
    	return new ActivityNaturalKey(activityInfo.getProcessId(),
    			                      activityInfo.getDesignId(),
    			                      activityInfo.getIndex());
    }
	/**
	 * The mirror entry is removed only when the first removal found a value, since its key can
	 * only be built from that value. An unknown key therefore removes nothing further, and other
	 * key types are removed alone.
	 */
	public Object remove(StrategyCache cache, Object key) {
		Object removedValue = null;
    	if (key instanceof ActivityKey) {
    		removedValue = cache.originalRemove(key);
			if (removedValue != null){
				cache.originalRemove(getActivityNaturalKey((ActivityInfo)removedValue));
			}
		} else  if (key instanceof ActivityNaturalKey){
			removedValue = cache.originalRemove(key);
			if (removedValue != null){
				cache.originalRemove(getActivityKey((ActivityInfo)removedValue));
			}
    	} else {
    		removedValue = cache.originalRemove(key);
    	}
   		return removedValue;
	}

}

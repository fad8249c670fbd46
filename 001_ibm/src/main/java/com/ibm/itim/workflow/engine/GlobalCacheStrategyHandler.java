/*
 * Cache strategy that wraps a delegate handler, adds striped locking, and indexes each activity
 * under two keys. A value put or removed under an ActivityKey (built from the id) also gets or
 * loses an entry under its ActivityNaturalKey (built from the process id, design id and index),
 * and the reverse holds too. Gets turn loading on in the returned value, puts apply the delegate's
 * beforePut and then unload category 6, and eviction depends only on size.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.OptimisticVO;

import java.util.Map;

/**
 * global cache policy
 *
 */
public class GlobalCacheStrategyHandler implements ICacheStrategyHandler {
	
	ICacheStrategyHandler handler;	
	final Object[] LOCKS;
	final int MAX_CACHE_SIZE;
	final int NUM_LOCKS;

	/**
	 * The handler must not be null. numLocks must be positive: a negative value makes the array
	 * allocation throw NegativeArraySizeException, and zero makes getLock throw
	 * ArithmeticException.
	 */
	public GlobalCacheStrategyHandler(int maxCacheSize,int numLocks, ICacheStrategyHandler handler) {
		this.handler=handler;
		if (this.handler == null)
		    throw new IllegalArgumentException("handler can not be null");	
		MAX_CACHE_SIZE=maxCacheSize;
		NUM_LOCKS=numLocks;
		LOCKS=new Object[NUM_LOCKS];
		for (int i=0;i<NUM_LOCKS;i++)
			LOCKS[i]=new Object();
	}
	
	
	/**
	 * A null value passes through unchanged; a non-null value that is not an OptimisticVO throws
	 * ClassCastException.
	 */
	public Object afterGet(Object key, Object newValue) {
	    OptimisticVO voObj = (OptimisticVO)newValue;
		if (voObj != null) {
			voObj.getVOHelper().setLoadEnabled(true);
		}
		return handler.afterGet(key, newValue);
	}

	public Object afterPut(Object key, Object newValue, Object oldValue) {
		return handler.afterPut(key, newValue, oldValue);
	}

	public Object beforePut(Object key, Object newValue) {
		// The delegate must return a non-null OptimisticVO, or this throws.
		OptimisticVO theObj = (OptimisticVO)handler.beforePut(key, newValue);
		theObj.getVOHelper().unloadByCategory(6);
		return theObj;
	}

	public boolean removeEldestEntry(StrategyCache cache,Map.Entry eldest) {
		// Eviction starts once the size exceeds the limit. For example, a limit of 100 evicts at
		// 101 entries.
		return cache.size() > MAX_CACHE_SIZE;
	}
	
	
	public Object put(StrategyCache cache,final Object key, final Object newValue) {
		Object retPutValue=null;
		// Both index entries are written while holding the lock chosen for the key passed in; the
		// return value is the previous entry under that key.
		synchronized(getLock(key)) {
			Object cachedValue=cache.originalGet(key);
			if (cachedValue==null)
				cache.put(key,newValue);
		
		if(key instanceof ActivityKey){
			retPutValue=cache.originalPut(key,newValue);
			cache.originalPut(getActivityNaturalKey((ActivityInfo)newValue),newValue);
		}else if(key instanceof ActivityNaturalKey){
			retPutValue=cache.originalPut(key,newValue);
			cache.originalPut(getActivityKey((ActivityInfo)newValue),newValue);
		}else {
			retPutValue=cache.originalPut(key,newValue);
		}
		}
		return retPutValue;
	}
	
	ActivityKey getActivityKey(ActivityInfo activityInfo){
		return new ActivityKey(activityInfo.getId());
	}
	
	ActivityNaturalKey getActivityNaturalKey(ActivityInfo activityInfo){
		return new ActivityNaturalKey(activityInfo.getProcessId(),activityInfo.getDesignId(),activityInfo.getIndex());
	}
	
	/**
	 * The paired key is removed only when the given key actually had a value, since the pair is
	 * built from that value.
	 */
	public Object remove(StrategyCache cache,Object key) {
		Object removedValue=null;
		synchronized(getLock(key)) {
		if(key instanceof ActivityKey){
			removedValue=cache.originalRemove(key);
			if (removedValue!=null)
				cache.originalRemove(getActivityNaturalKey((ActivityInfo)removedValue));
		}else if (key instanceof ActivityNaturalKey){
			removedValue=cache.originalRemove(key);
			if (removedValue!=null)
				cache.originalRemove(getActivityKey((ActivityInfo)removedValue));
		}
		else{
			removedValue=cache.originalRemove(key);
		}
		}
		return removedValue;
	}
	
	Object getLock(Object key) {
		// hash codes may be negative, keep the index in range
		return LOCKS[Math.abs(key.hashCode() % NUM_LOCKS)];
	}
	
	
	
}

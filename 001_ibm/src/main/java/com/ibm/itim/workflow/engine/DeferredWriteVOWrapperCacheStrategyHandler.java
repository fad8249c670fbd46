/*
 * Wraps another ICacheStrategyHandler for caches whose values are DeferredWriteVOWrapper objects.
 * Each hook unwraps the stored value, passes it to the inner handler and writes the result back
 * into the same wrapper, so the inner handler sees plain values while the cache keeps the
 * wrappers. put and remove also keep an activity reachable by two keys, writing or deleting both
 * its ActivityKey and its ActivityNaturalKey entry through the cache's original operations.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.ActivityInfo;

import java.util.Map;

class DeferredWriteVOWrapperCacheStrategyHandler
    implements ICacheStrategyHandler {

  ICacheStrategyHandler handler;

  /**
   * The field is assigned before the null check, but a null handler still fails construction with
   * IllegalArgumentException.
   */
  public DeferredWriteVOWrapperCacheStrategyHandler(ICacheStrategyHandler handler) {

    this.handler = handler;

    if (handler == null) {
      throw new IllegalArgumentException("handler can not be null");
    }
  }

  /**
   * A null value, as on a miss, is returned as is without calling the inner handler.
   */
  public Object afterGet(Object key, Object value) {

    DeferredWriteVOWrapper vowrapper = (DeferredWriteVOWrapper) value;

    if (vowrapper != null) {
      vowrapper.setValue(handler.afterGet(key, vowrapper.getValue()));
    }

    return vowrapper;
  }

  /**
   * Calls the inner handler only when an old wrapper exists, and newValue must then also be a
   * DeferredWriteVOWrapper. The result is the old wrapper, now holding the inner handler's return
   * value.
   */
  public Object afterPut(Object key, Object newValue, Object oldValue) {

    DeferredWriteVOWrapper oldVOWrapper = (DeferredWriteVOWrapper) oldValue;

    if (oldVOWrapper != null) {
      Object retVal = handler.afterPut(key, ((DeferredWriteVOWrapper) newValue).getValue(), oldVOWrapper.getValue());
      oldVOWrapper.setValue(retVal);
    }

    return oldVOWrapper;
  }

  /**
   * value must be a non-null DeferredWriteVOWrapper; the same wrapper is returned with its content
   * replaced.
   */
  public Object beforePut(Object key, Object value) {

    DeferredWriteVOWrapper vowrapper = (DeferredWriteVOWrapper) value;
    vowrapper.setValue(handler.beforePut(key, vowrapper.getValue()));

    return vowrapper;
  }

  public boolean removeEldestEntry(StrategyCache cache, Map.Entry entry) {

    boolean f = false;
    f = handler.removeEldestEntry(cache, entry);
    return f;
  }

  /**
   * Returns only the previous value under the given key. For example, an ActivityInfo with id 42,
   * process id 7, design id d and index 3, put under ActivityKey(42), is also put under
   * ActivityNaturalKey(7, d, 3), so a lookup by either key finds the same wrapper.
   */
  public Object put(StrategyCache cache, Object key, Object newValue) {
    Object retPutValue = null;

    // Activities are stored under both their id key and their natural key,
    // written through the cache's originalPut.
    if (key instanceof ActivityKey) {
      // need to also put value in cache with new key
      retPutValue = cache.originalPut(key, newValue);
      cache.originalPut(getActivityNaturalKey( ((ActivityInfo) ( (DeferredWriteVOWrapper) newValue).getValue())), newValue);
    }
    else if (key instanceof ActivityNaturalKey) {
      // need to also put value in cache with new key
      retPutValue = cache.originalPut(key, newValue);
      cache.originalPut(getActivityKey( ((ActivityInfo) ( (DeferredWriteVOWrapper) newValue).getValue())), newValue);
    }
    else {
      retPutValue = cache.originalPut(key, newValue);
    }

    return retPutValue;
  }

  public Object remove(StrategyCache cache, Object key) {
    Object removedValue = null;

    // The second key is derived from the removed wrapper's activity, so nothing more is removed
    // when the given key had no entry.
    if (key instanceof ActivityKey) {
      removedValue = cache.originalRemove(key);
      if (removedValue != null) {
        cache.originalRemove(getActivityNaturalKey(((ActivityInfo)
            ( (DeferredWriteVOWrapper) removedValue).getValue())));
      }
    }
    else if (key instanceof ActivityNaturalKey) {
      removedValue = cache.originalRemove(key);
      if (removedValue != null) {
        cache.originalRemove(getActivityKey((ActivityInfo)
            ( (DeferredWriteVOWrapper) removedValue).getValue()));
      }
    }
    else {
      removedValue = cache.originalRemove(key);
    }

    return removedValue;
  }

  ActivityKey getActivityKey(ActivityInfo info) {
    return new ActivityKey(info.getId());
  }

  ActivityNaturalKey getActivityNaturalKey(ActivityInfo info) {
    return new ActivityNaturalKey(info.getProcessId(),
                                  info.getDesignId(),
                                  info.getIndex());
  }

}

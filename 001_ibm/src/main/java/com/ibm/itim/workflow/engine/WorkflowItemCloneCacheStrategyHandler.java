package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.WorkflowItem;

import java.util.Map;

/**
 * This class is to tailor the cache strategy for WorkflowItem caching, so
 * that the cached WorkflowItems are not modified by their users.
 * <p>
 * The cache strategy is
 * <ol>
 * <li>when a WorkflowItem is put to cache, a clone of it instead of the
 * original will be cached.</li>
 * <li>when a WorkflowItem is put to cache and a same-key workflow item already
 * exists in the cache, a clone of this original will be returned but the new
 * one remains in the cache.</li>
 * <li>when a WorkflowItem is removed from cache. The original will be directly
 * returned.</li>
 * <li>when a WorkflowItem is retrieved from cache, a clone of it instead of the
 * original will be returned.</li>
 * </ol>
 * </p>
 * 
 */

class WorkflowItemCloneCacheStrategyHandler implements ICacheStrategyHandler {

  @Override
  public Object afterGet(Object key, Object value) {

    // Callers get a copy, so changing it cannot alter the cached item.
    return cloneWorkflowItem((WorkflowItem) value);
  }

  @Override
  public Object afterPut(Object key, Object newValue, /* maybe null */Object oldValue) {

    // Returns a copy of the replaced item, or null when there was none.
    return cloneWorkflowItem((WorkflowItem) oldValue);
  }

  @Override
  public Object beforePut(Object key, Object value) {
    // The cache stores a copy, not the caller's object.
    return cloneWorkflowItem((WorkflowItem) value);
  }

  /**
   * The eldest entry is never evicted.
   * 
   * @return always false
   */
  @Override
  public boolean removeEldestEntry(StrategyCache cache, Map.Entry eldest) {
    // This strategy never evicts an entry.
    return false;
  }

  private Object cloneWorkflowItem(WorkflowItem oldItem) {
    return oldItem != null ? oldItem.clone() : null;
  }

  /*
   * Both remove and put delegate to the original methods of the cache.
   */
  @Override
  public Object remove(StrategyCache cache, Object key) {

    // Returns the cached object itself, not a copy.
    return cache.originalRemove(key);
  }

  @Override
  public Object put(StrategyCache cache, Object key, Object value) {

    return cache.originalPut(key, value);
  }
}

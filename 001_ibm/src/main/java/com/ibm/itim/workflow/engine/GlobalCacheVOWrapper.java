package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.WorkflowItem;

/**
 * An entry of the global cache: the item and when it was read from and last written to the store.
 */
class GlobalCacheVOWrapper {
	private final WorkflowItem item;
	private final long loadTime;
	private final long updateTime;

	GlobalCacheVOWrapper(WorkflowItem item, long loadTime, long updateTime) {
		this.item = item;
		this.loadTime = loadTime;
		this.updateTime = updateTime;
	}

	GlobalCacheVOWrapper(WorkflowItem item, long loadTime) {
		this(item, loadTime, 0);
	}

	WorkflowItem getItem() {
		return item;
	}

	long getLoadTime() {
		return loadTime;
	}

	long getUpdateTime() {
		return updateTime;
	}
}

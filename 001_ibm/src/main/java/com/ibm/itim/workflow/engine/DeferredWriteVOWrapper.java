package com.ibm.itim.workflow.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the transaction cache: the item and its state (0 read, 1 created, 2 updated,
 * 3 written to the store), with when it was read and last updated.
 */
class DeferredWriteVOWrapper {
	private Object value;
	private short state;
	private long loadTime;
	private long updateTime;
	private final List writtenValues = new ArrayList();

	DeferredWriteVOWrapper(Object value, short state, long loadTime, long updateTime) {
		this.value = value;
		this.state = state;
		this.loadTime = loadTime;
		this.updateTime = updateTime;
	}

	Object getValue() {
		return value;
	}

	void setValue(Object value) {
		this.value = value;
	}

	short getState() {
		return state;
	}

	/** Created or updated entries are to be written. */
	boolean isWriteState() {
		return state == 1 || state == 2;
	}

	/** An update of a read entry makes it to be written; a created one stays to be created. */
	void setUpdated() {
		if (state == 0 || state == 3)
			state = 2;
		updateTime = System.currentTimeMillis();
	}

	/** The store now holds the value. */
	void setWritten() {
		state = 3;
	}

	/** Keeps a copy of the value written and takes the entry as read again. */
	void addWrittenValue(Object written) {
		writtenValues.add(written);
		state = 0;
	}

	long getLoadTime() {
		return loadTime;
	}

	void setLoadTime(long loadTime) {
		this.loadTime = loadTime;
	}

	long getUpdateTime() {
		return updateTime;
	}
}

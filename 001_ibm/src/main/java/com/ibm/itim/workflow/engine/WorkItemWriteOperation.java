package com.ibm.itim.workflow.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a work item, or a participant of one, to the engine's work item store (kept in memory)
 * when the engine's step ends.
 */
class WorkItemWriteOperation extends WriteOperation {
	/** The work items and their participants written, in order. */
	static final List<Object> WORK_ITEMS = new ArrayList<Object>();

	WorkItemWriteOperation(int operation, Object workItem) {
		super(operation, workItem);
	}

	public void execute() {
		synchronized (WORK_ITEMS) {
			WORK_ITEMS.remove(getDataObj());
			WORK_ITEMS.add(getDataObj());
		}
	}

	public String getId() {
		return "WORKITEM." + System.identityHashCode(getDataObj());
	}
}

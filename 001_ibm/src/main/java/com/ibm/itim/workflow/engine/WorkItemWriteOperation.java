package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkItemStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a work item (to WorkItemStore, or takes it out of it), or a participant of one, when the
 * engine's step ends.
 */
class WorkItemWriteOperation extends WriteOperation {
	/** The work items and their participants written, in order. */
	static final List<Object> WORK_ITEMS = new ArrayList<Object>();

	WorkItemWriteOperation(int operation, Object workItem) {
		super(operation, workItem);
	}

	public void execute() {
		if (getDataObj() instanceof WorkItemInfo) {
			WorkItemInfo w = (WorkItemInfo) getDataObj();
			if (getOperation() == DELETE)
				WorkItemStore.getInstance().remove(w.getActivityId());
			else
				WorkItemStore.getInstance().write(w);
			return;
		}
		synchronized (WORK_ITEMS) {
			WORK_ITEMS.remove(getDataObj());
			WORK_ITEMS.add(getDataObj());
		}
	}

	public String getId() {
		return "WORKITEM." + System.identityHashCode(getDataObj());
	}
}

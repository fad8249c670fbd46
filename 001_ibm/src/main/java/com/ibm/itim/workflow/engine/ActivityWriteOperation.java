package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.ActivityInfoOC;
import com.ibm.itim.workflow.model.type.ActivityStore;

/**
 * Writes a cached Activity record to its store at the end of the transaction: an insert for a
 * record created in it, an update otherwise.
 */
class ActivityWriteOperation extends WriteOperation {
	private final long activityId;

	ActivityWriteOperation(long activityId, DeferredWriteVOWrapper wrapper) {
		super(wrapper.getState() == 1 ? INSERT : UPDATE, wrapper);
		this.activityId = activityId;
	}

	public void execute() {
		DeferredWriteVOWrapper wrapper = (DeferredWriteVOWrapper) getDataObj();
		ActivityStore.getInstance().write((ActivityInfoOC) wrapper.getValue());
		wrapper.setWritten();
	}

	public String getId() {
		return "A" + activityId;
	}
}

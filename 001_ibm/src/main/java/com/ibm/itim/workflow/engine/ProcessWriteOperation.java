package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.ProcessInfoOC;
import com.ibm.itim.workflow.model.type.ProcessStore;

/**
 * Writes a cached Process record to its store at the end of the transaction: an insert for a
 * record created in it, an update otherwise.
 */
class ProcessWriteOperation extends WriteOperation {
	private final long processId;

	ProcessWriteOperation(long processId, DeferredWriteVOWrapper wrapper) {
		super(wrapper.getState() == 1 ? INSERT : UPDATE, wrapper);
		this.processId = processId;
	}

	public void execute() {
		DeferredWriteVOWrapper wrapper = (DeferredWriteVOWrapper) getDataObj();
		ProcessStore.getInstance().write((ProcessInfoOC) wrapper.getValue());
		wrapper.setWritten();
	}

	public String getId() {
		return "P" + processId;
	}
}

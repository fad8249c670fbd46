package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.RelevantDataInfoOC;
import com.ibm.itim.workflow.model.type.RelevantDataStore;

/**
 * Writes a cached RelevantData record to its store at the end of the transaction: an insert for a
 * record created in it, an update otherwise.
 */
class RelevantDataWriteOperation extends WriteOperation {
	private final long processId;
	private final String dataId;

	RelevantDataWriteOperation(long processId, String dataId, DeferredWriteVOWrapper wrapper) {
		super(wrapper.getState() == 1 ? INSERT : UPDATE, wrapper);
		this.processId = processId;
		this.dataId = dataId;
	}

	public void execute() {
		DeferredWriteVOWrapper wrapper = (DeferredWriteVOWrapper) getDataObj();
		RelevantDataStore.getInstance().write((RelevantDataInfoOC) wrapper.getValue());
		wrapper.setWritten();
	}

	public String getId() {
		return "R" + processId + "." + dataId;
	}
}

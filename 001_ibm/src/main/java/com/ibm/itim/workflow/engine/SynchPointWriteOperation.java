package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.SynchPointInfoOC;
import com.ibm.itim.workflow.model.type.SynchPointStore;

/**
 * Writes a cached SynchPoint record to its store at the end of the transaction: an insert for a
 * record created in it, an update otherwise.
 */
class SynchPointWriteOperation extends WriteOperation {
	private final long processId;
	private final String designId;
	private final int index;

	SynchPointWriteOperation(long processId, String designId, int index, DeferredWriteVOWrapper wrapper) {
		super(wrapper.getState() == 1 ? INSERT : UPDATE, wrapper);
		this.processId = processId;
		this.designId = designId;
		this.index = index;
	}

	public void execute() {
		DeferredWriteVOWrapper wrapper = (DeferredWriteVOWrapper) getDataObj();
		SynchPointStore.getInstance().write((SynchPointInfoOC) wrapper.getValue());
		wrapper.setWritten();
	}

	public String getId() {
		return "S" + processId + "." + designId + "." + index;
	}
}

package com.ibm.itim.workflow.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The entity of a workflow process.
 */
public class WorkflowProcessEntity extends ExecutionEntity {

	public WorkflowProcessEntity(WorkflowProcess process) {
		setValueObject(process);
	}

	@Override
	public WorkflowProcess getValueObject() {
		return (WorkflowProcess) super.getValueObject();
	}

	/** The audit trail of the process, oldest first. */
	@Override
	public List getHistory() throws WorkflowException {
		return new ArrayList(getProcessManager().getActivityLog(getId(), 0, null));
	}
}

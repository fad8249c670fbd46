package com.ibm.itim.workflow.model;


/**
 * Finds processes for the model.
 */
public class ProcessManager {

	/** The process of that id, or null when there is none. */
	public WorkflowProcessEntity getProcess(long processId) throws WorkflowException {
		WorkflowProcess process = ExecutionEntity.getProcessManager().getProcessInfo(processId);
		return process == null ? null : new WorkflowProcessEntity(process);
	}
}

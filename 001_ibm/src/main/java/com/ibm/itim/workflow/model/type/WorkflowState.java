package com.ibm.itim.workflow.model.type;

/**
 * The states of processes and activities: R running, P pending, C completed, A aborted.
 */
public class WorkflowState {
	public static boolean isAborted(String state) {
		return "A".equals(state);
	}
}

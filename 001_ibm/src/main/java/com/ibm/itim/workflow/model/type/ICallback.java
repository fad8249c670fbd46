package com.ibm.itim.workflow.model.type;

/**
 * Told when the process it was registered with completes: the process, its state, result and
 * result summary.
 */
public interface ICallback extends java.io.Serializable {
	void onCallback(long processId, String processState, String processResult, String resultSummary);
}

package com.ibm.itim.workflow.engine;

/**
 * Counts the outstanding parts of an activity (for example requests it sent out) so that the
 * activity completes when the last part is done.
 */
public interface IActivityCompletionStrategy {
	void onActivityCreate();

	void incrementActivityLock();

	/** @return true when no part is outstanding any more */
	boolean decrementActivityLock();
}

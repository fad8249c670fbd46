package com.ibm.itim.workflow.engine;

/**
 * Base of the engine's executors of application activities: they work in the execution context of
 * the activity.
 */
public class ApplicationExecutor {
	protected final ExecutionContext ctx;

	public ApplicationExecutor(ExecutionContext ctx) {
		this.ctx = ctx;
	}
}

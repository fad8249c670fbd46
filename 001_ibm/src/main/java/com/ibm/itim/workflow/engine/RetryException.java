package com.ibm.itim.workflow.engine;

/**
 * An activity failed for a reason that may pass (a directory or database that is not reachable):
 * the engine runs the activity again later instead of failing it.
 */
public class RetryException extends Exception {
	private static final long serialVersionUID = 1L;

	public RetryException(Exception cause) {
		super(cause);
	}
}

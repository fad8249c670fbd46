package com.ibm.itim.workflow.engine;

/**
 * An internal inconsistency of the engine (for example a record the engine itself wrote is missing).
 */
public class AssertionFailure extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public AssertionFailure(String message, Throwable cause) {
		super(message, cause);
	}

	/** Wraps the cause, naming the object that met it (may be null). */
	public static AssertionFailure wrapException(Object source, Throwable cause) {
		return new AssertionFailure((source != null ? source.getClass().getName() + ": " : "") + cause, cause);
	}
}

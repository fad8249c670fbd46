package com.ibm.itim.workflow.engine;

/**
 * The engine's store or another service it depends on failed.
 */
public class RemoteServiceFailure extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RemoteServiceFailure(String message, Throwable cause) {
		super(message, cause);
	}

	/** Wraps the cause, naming the object that met it (may be null). */
	public static RemoteServiceFailure wrapException(Object source, Throwable cause) {
		return new RemoteServiceFailure((source != null ? source.getClass().getName() + ": " : "") + cause, cause);
	}
}

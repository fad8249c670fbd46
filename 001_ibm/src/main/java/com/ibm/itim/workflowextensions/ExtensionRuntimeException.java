package com.ibm.itim.workflowextensions;

import com.ibm.itim.util.StandardExceptionParameters;

/**
 * An extension met a failure it cannot return as a process result.
 */
public class ExtensionRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ExtensionRuntimeException(String messageId, Object[] tokens, Throwable cause) {
		super(messageId + (tokens != null ? " " + java.util.Arrays.asList(tokens) : ""), cause);
	}

	/** Message id and tokens from StandardExceptionParameters; exc stays the cause. */
	public static ExtensionRuntimeException wrapException(Exception exc) {
		StandardExceptionParameters params = new StandardExceptionParameters(exc);
		return new ExtensionRuntimeException(params.getMessageId(), params.getTokens(), exc);
	}
}

package com.ibm.itim.workflow.model;

import com.ibm.itim.exception.ITIMException;

/**
 * A workflow operation failed; the message is given by its id and tokens.
 */
public class WorkflowException extends ITIMException {
	private static final long serialVersionUID = 1L;

	public WorkflowException(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}
}

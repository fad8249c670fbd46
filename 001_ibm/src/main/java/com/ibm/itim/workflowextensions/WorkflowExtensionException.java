package com.ibm.itim.workflowextensions;

import com.ibm.itim.exception.ITIMException;

/**
 * A workflow extension failed; the message is given by its id and tokens.
 */
public class WorkflowExtensionException extends ITIMException {
	private static final long serialVersionUID = 1L;

	public WorkflowExtensionException(String messageId, Object[] tokens) {
		super(messageId, tokens);
	}
}

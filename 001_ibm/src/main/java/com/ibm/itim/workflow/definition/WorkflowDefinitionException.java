package com.ibm.itim.workflow.definition;

import com.ibm.itim.exception.ITIMException;

/**
 * A workflow definition is missing or can not be used.
 */
public class WorkflowDefinitionException extends ITIMException {
	private static final long serialVersionUID = 1L;

	public WorkflowDefinitionException(String message) {
		super(message, null);
	}
}

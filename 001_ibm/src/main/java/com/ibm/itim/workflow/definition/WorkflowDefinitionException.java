package com.ibm.itim.workflow.definition;

/**
 * A workflow definition is missing or can not be used.
 */
public class WorkflowDefinitionException extends Exception {
	private static final long serialVersionUID = 1L;

	public WorkflowDefinitionException(String message) {
		super(message);
	}
}

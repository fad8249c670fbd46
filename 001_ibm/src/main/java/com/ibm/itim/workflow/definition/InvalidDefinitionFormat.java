package com.ibm.itim.workflow.definition;

/**
 * A process definition document does not have the form of one.
 */
public class InvalidDefinitionFormat extends WorkflowDefinitionException {
	private static final long serialVersionUID = 1L;

	public InvalidDefinitionFormat(String message) {
		super(message);
	}
}

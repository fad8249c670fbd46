package com.ibm.itim.workflow.definition;

/**
 * No process definition is stored under the name asked for.
 */
public class MissingProcessDefinition extends WorkflowDefinitionException {
	private static final long serialVersionUID = 1L;

	public MissingProcessDefinition(String message) {
		super(message);
	}
}

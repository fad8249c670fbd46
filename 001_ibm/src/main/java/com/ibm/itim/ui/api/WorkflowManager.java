package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

/** The console's rules for workflow definitions of the signed-in user. */
public class WorkflowManager {

	WorkflowManager() {
	}

	/** Whether the user may create workflow definitions in the business unit. */
	public boolean isCreateAllowed(BusinessUnit unit) throws ITIMUIException {
		return unit.isChildOperationAllowed("erWorkflowDefinition", "add");
	}
}

package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/** A workflow that approves requests for access or accounts (ercategory "Access" or "Account"). */
public class EntitlementWorkflowDefinition extends WorkflowDefinition {

	EntitlementWorkflowDefinition(DirectoryObjectEntity entity) {
		super(entity);
	}
}

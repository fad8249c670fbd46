package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.workflow.model.WorkflowProcess;

/**
 * The runtime context of a process as the workflow script beans see it.
 */
public interface WorkflowScriptingContext {
	WorkflowProcess getProcess();

	WorkflowProcess getParentProcess();

	ServiceEntity getService();

	Account getAccount();

	String getAccountAttributeValue(String attrName);

	String getActivityResult();

	String getActivityResult(String actDefID);

	int getLoopCount();

	int getLoopCount(String actDefId);
}

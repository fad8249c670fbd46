package com.ibm.itim.mail.workflow;

import com.ibm.itim.workflow.model.WorkflowProcess;

/** What a workflow notification is built from: the process it tells of. */
public interface WorkflowNotificationContext {

	WorkflowProcess getProcess();
}

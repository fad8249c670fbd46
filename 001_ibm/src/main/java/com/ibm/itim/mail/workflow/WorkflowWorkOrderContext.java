package com.ibm.itim.mail.workflow;

/** What a work order notification is built from. */
public interface WorkflowWorkOrderContext extends WorkflowNotificationContext {
}

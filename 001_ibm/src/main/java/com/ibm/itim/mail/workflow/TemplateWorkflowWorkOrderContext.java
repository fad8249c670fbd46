package com.ibm.itim.mail.workflow;

/** A work order notification made from a template. */
public interface TemplateWorkflowWorkOrderContext extends WorkflowWorkOrderContext {
}

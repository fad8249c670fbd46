package com.ibm.itim.mail.workflow;

/** A manual activity's notification made from a template. */
public interface TemplateWorkflowManualActivityContext extends WorkflowManualActivityContext {
}

package com.ibm.itim.workflow.util;

/**
 * Resolves the names of participants and requesters shown in the audit trail; the name
 * resolution of the workflow, used through an instance.
 */
public class WorkflowNameResolver extends NameResolution {
}

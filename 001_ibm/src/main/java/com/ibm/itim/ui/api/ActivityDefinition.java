package com.ibm.itim.ui.api;

import java.io.Serializable;

/**
 * An activity of a workflow's process as the simple activities page edits it: an activity of the
 * process definition (workflow.definition.ActivityDefinition) that the workflow engine runs.
 */
public class ActivityDefinition implements Serializable {
	private static final long serialVersionUID = 1L;

	final com.ibm.itim.workflow.definition.ActivityDefinition definition;

	ActivityDefinition(com.ibm.itim.workflow.definition.ActivityDefinition definition) {
		this.definition = definition;
	}

	/** The activity of the process definition. */
	public com.ibm.itim.workflow.definition.ActivityDefinition getDefinition() {
		return definition;
	}

	/** The activity of the process definition in the console's terms (mail activities as MailActivityDefinition). */
	public static ActivityDefinition wrap(com.ibm.itim.workflow.definition.ActivityDefinition definition) {
		return definition instanceof com.ibm.itim.workflow.definition.ActivityDefinitionManualWorkOrder
				&& "MAIL".equals(definition.getType())
						? new MailActivityDefinition(
								(com.ibm.itim.workflow.definition.ActivityDefinitionManualWorkOrder) definition)
						: new ActivityDefinition(definition);
	}

	private static final java.util.concurrent.atomic.AtomicLong IDS = new java.util.concurrent.atomic.AtomicLong(
			System.currentTimeMillis());

	/** A new activity id of the type (the type followed by a number no other id of this server has). */
	public static String newId(String type) {
		return type + IDS.incrementAndGet();
	}

	public String toString() {
		String name = definition.getProperty("NAME");
		return name != null ? name : definition.getId();
	}
}

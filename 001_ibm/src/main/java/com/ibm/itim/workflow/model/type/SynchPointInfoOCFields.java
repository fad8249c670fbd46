/*
 * Names five synch point slots; each pairs with the category at its index.
 */
package com.ibm.itim.workflow.model.type;

/**
 * The slots of {@link SynchPointInfoOC}.
 */
public interface SynchPointInfoOCFields {
	String[] FIELD_NAMES = { "processId", "activityDefId", "activityIndex", "waitCount", "enabled" };

	int[] FIELD_CATEGORIES = { 0, 0, 0, 0, 0 };
}

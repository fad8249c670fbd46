package com.ibm.itim.workflow.model.type;

/**
 * The slots of {@link ActivityInfoOC}, with their categories (6: kept out of the global cache).
 */
public interface ActivityInfoOCFields {
	String[] FIELD_NAMES = { "id", "processId", "activityDefId", "index", "loopCount", "activityType", "activitySubType", "state", "result", "resultDetail" };

	int[] FIELD_CATEGORIES = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 6 };
}

package com.ibm.itim.workflow.model.type;

/**
 * The slots of {@link ActivityInfoOC}, with their categories (6: kept out of the global cache).
 */
public interface ActivityInfoOCFields {
	String[] FIELD_NAMES = { "id", "processId", "activityDefId", "index", "loopCount", "activityType", "activitySubType", "state", "result", "resultDetail", "name", "description", "timeStarted", "timeCompleted", "lastModified", "subProcessID", "loopRunCount", "retryCount", "lockCount" };

	int[] FIELD_CATEGORIES = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
}

/*
 * Names the slots of a process record in order and gives each the category at the same index, so
 * the two arrays must keep the same length and order.
 */
package com.ibm.itim.workflow.model.type;

/**
 * The slots of {@link ProcessInfoOC}, with their categories (6: kept out of the global cache).
 */
public interface ProcessInfoOCFields {
	String[] FIELD_NAMES = { "id", "processDefID", "tenantDN", "parentProcessId", "parentActivityId", "rootProcessID", "requester", "requestee", "requesteeDN", "subject", "subjectProfile", "subjectService", "subjectAccessID", "subjectAccessName", "state", "result", "resultDetail", "description", "timeCompleted", "requesterName", "processType", "name", "comment", "notificationInstructions", "timeStarted", "timeScheduled", "cancelorName", "canceledTime", "canceledJustification" };

	/**
	 * Only index 16, resultDetail, has category 6; every other slot has 0.
	 */
	int[] FIELD_CATEGORIES = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
}

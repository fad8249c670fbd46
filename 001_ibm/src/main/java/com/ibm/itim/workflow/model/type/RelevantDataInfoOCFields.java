package com.ibm.itim.workflow.model.type;

/**
 * The slots of {@link RelevantDataInfoOC}: their names, and their categories (6: the value, kept
 * out of the global cache and read again when needed).
 */
public interface RelevantDataInfoOCFields {
	String[] FIELD_NAMES = { "id", "name", "processId", "type", "collectionType", "context",
			"description", "valueLastModified", "value" };

	int[] FIELD_CATEGORIES = { 0, 0, 0, 0, 0, 0, 0, 0, 6 };
}

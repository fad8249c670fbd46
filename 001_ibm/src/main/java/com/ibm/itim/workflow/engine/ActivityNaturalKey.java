/*
 * Identifies a cached workflow item by process id, design id and index together; all three take
 * part in equals and hashCode, so keys that differ in any one of them are distinct.
 */
package com.ibm.itim.workflow.engine;

/**
 * Key of a cached workflow item: processId, designId, index.
 */
final class ActivityNaturalKey {
	private final long processId;
	private final String designId;
	private final int index;

	ActivityNaturalKey(long processId, String designId, int index) {
		this.processId = processId;
		this.designId = designId;
		this.index = index;
	}

	long getProcessId() {
		return processId;
	}

	String getDesignId() {
		return designId;
	}

	int getIndex() {
		return index;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ActivityNaturalKey))
			return false;
		ActivityNaturalKey k = (ActivityNaturalKey) o;
		// Objects.equals lets a null design id match only another null design id instead of
		// throwing.
		return processId == k.processId && java.util.Objects.equals(designId, k.designId) && index == k.index;
	}

	public int hashCode() {
		return java.util.Objects.hash(processId, designId, index);
	}

	public String toString() {
		return "ActivityNaturalKey[" + processId + "," + designId + "," + index + "]";
	}
}

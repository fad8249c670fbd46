/*
 * Identifies a cached workflow item by activity id alone: two keys are equal exactly when their
 * ids match, and hashCode is built from the id, so equal keys hash alike.
 */
package com.ibm.itim.workflow.engine;

/**
 * Key of a cached workflow item: activityId.
 */
final class ActivityKey {
	private final long activityId;

	ActivityKey(long activityId) {
		this.activityId = activityId;
	}

	long getActivityId() {
		return activityId;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ActivityKey))
			return false;
		ActivityKey k = (ActivityKey) o;
		return activityId == k.activityId;
	}

	public int hashCode() {
		return java.util.Objects.hash(activityId);
	}

	public String toString() {
		return "ActivityKey[" + activityId + "]";
	}
}

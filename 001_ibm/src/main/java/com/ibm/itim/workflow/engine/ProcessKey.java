/*
 * Value key of one process: two keys are equal exactly when their process ids match, and hashCode
 * hashes that id, so equal keys find the same map entry.
 */
package com.ibm.itim.workflow.engine;

/**
 * Key of a cached workflow item: processId.
 */
final class ProcessKey {
	private final long processId;

	ProcessKey(long processId) {
		this.processId = processId;
	}

	long getProcessId() {
		return processId;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ProcessKey))
			return false;
		ProcessKey k = (ProcessKey) o;
		return processId == k.processId;
	}

	public int hashCode() {
		return java.util.Objects.hash(processId);
	}

	public String toString() {
		return "ProcessKey[" + processId + "]";
	}
}

/*
 * Value key of one relevant data item of a process, equal when both the process id and the data id
 * match; hashCode hashes the same pair.
 */
package com.ibm.itim.workflow.engine;

/**
 * Key of a cached workflow item: processId, dataId.
 */
final class RelevantDataKey {
	private final long processId;
	private final String dataId;

	RelevantDataKey(long processId, String dataId) {
		this.processId = processId;
		this.dataId = dataId;
	}

	long getProcessId() {
		return processId;
	}

	String getDataId() {
		return dataId;
	}

	public boolean equals(Object o) {
		if (!(o instanceof RelevantDataKey))
			return false;
		RelevantDataKey k = (RelevantDataKey) o;
		// With Objects.equals, a null dataId matches only another null.
		return processId == k.processId && java.util.Objects.equals(dataId, k.dataId);
	}

	public int hashCode() {
		return java.util.Objects.hash(processId, dataId);
	}

	public String toString() {
		return "RelevantDataKey[" + processId + "," + dataId + "]";
	}
}

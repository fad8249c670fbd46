/*
 * Keeps synch point records in a concurrent in-memory map. Write stores a clone and getInfo
 * returns a clone, so a caller's changes reach the map only by writing again.
 */
package com.ibm.itim.workflow.model.type;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's store of a synch point records, kept in memory; records go in and out as copies.
 */
public class SynchPointStore {
	private static final SynchPointStore INSTANCE = new SynchPointStore();

	private final Map records = new ConcurrentHashMap();

	public static SynchPointStore getInstance() {
		return INSTANCE;
	}

	public SynchPointInfoOC getInfo(long processId, String activityDefId, int activityIndex) throws MissingEntity, EntityServiceFailure {
		// The key is the list of process id, activity definition id and index; lists compare by
		// their elements, so a fresh list finds the stored entry.
		SynchPointInfoOC info = (SynchPointInfoOC) records.get(java.util.Arrays.asList(new Object[] { processId, activityDefId, activityIndex }));
		if (info == null)
			throw new MissingEntity("com.ibm.itim.workflow.SynchPointMissing", new Object[] { processId, activityDefId, activityIndex });
		return (SynchPointInfoOC) info.clone();
	}

	public void write(SynchPointInfoOC info) {
		records.put(java.util.Arrays.asList(new Object[] { info.getProcessId(), info.getActivityDefId(), info.getActivityIndex() }), info.clone());
	}
}

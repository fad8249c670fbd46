package com.ibm.itim.workflow.model.type;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's store of an item of relevant data records, kept in memory; records go in and out as copies.
 */
public class RelevantDataStore {
	private static final RelevantDataStore INSTANCE = new RelevantDataStore();

	private final Map records = new ConcurrentHashMap();

	public static RelevantDataStore getInstance() {
		return INSTANCE;
	}

	public RelevantDataInfoOC getInfo(long processId, String dataId) throws MissingEntity, EntityServiceFailure {
		RelevantDataInfoOC info = (RelevantDataInfoOC) records.get(java.util.Arrays.asList(new Object[] { processId, dataId }));
		if (info == null)
			throw new MissingEntity("com.ibm.itim.workflow.RelevantDataMissing", new Object[] { processId, dataId });
		return (RelevantDataInfoOC) info.clone();
	}

	public void write(RelevantDataInfoOC info) {
		records.put(java.util.Arrays.asList(new Object[] { info.getProcessId(), info.getId() }), info.clone());
	}
}

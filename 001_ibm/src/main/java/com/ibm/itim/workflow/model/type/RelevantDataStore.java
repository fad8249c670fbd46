package com.ibm.itim.workflow.model.type;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's store of an item of relevant data records, kept in memory; records go in and out as copies.
 */
public class RelevantDataStore {
	/** The trace logger of RelevantDataStoreEntryExit, which sets it when this class is loaded. */
	private static com.ibm.log.PDLogger __TRC;

	static {
		RelevantDataStoreEntryExit.ajc$interFieldInit$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC();
	}

	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		__TRC = trc;
	}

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

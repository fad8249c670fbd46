package com.ibm.itim.workflow.model.type;

import java.util.List;

/**
 * The engine's store of an item of relevant data records, kept in the table RELEVANT_DATA by process id
 * and data id; records go in and out as copies.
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

	public static RelevantDataStore getInstance() {
		return INSTANCE;
	}

	public RelevantDataInfoOC getInfo(long processId, String dataId) throws MissingEntity, EntityServiceFailure {
		List found = WorkflowRecordTable.read("RELEVANT_DATA", "ID = ? AND DATA_ID = ?", new Object[] { processId, dataId });
		if (found.isEmpty())
			throw new MissingEntity("com.ibm.itim.workflow.RelevantDataMissing", new Object[] { processId, dataId });
		return (RelevantDataInfoOC) found.get(0);
	}

	public void write(RelevantDataInfoOC info) {
		WorkflowRecordTable.write("RELEVANT_DATA", info.getProcessId(), 1, new String[] { "DATA_ID" },
				new Object[] { info.getId() }, info.clone());
	}
}

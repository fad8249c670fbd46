package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.util.DateStringConverter;

import java.util.List;

/**
 * The engine's store of activity records, kept in the table ACTIVITY, found by id or by process, activity
 * definition id and iteration index; records go in and out as copies.
 */
public class ActivityStore {
	/** The trace logger of ActivityStoreEntryExit, which sets it when this class is loaded. */
	private static com.ibm.log.PDLogger __TRC;

	static {
		ActivityStoreEntryExit.initActivityStoreLogger();
	}

	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		__TRC = trc;
	}

	private static final ActivityStore INSTANCE = new ActivityStore();

	private static final String[] COLUMNS = { "PROCESS_ID", "DEFINITION_ID", "ACTIVITY_INDEX", "NAME", "DESCRIPTION",
			"TYPE", "SUBTYPE", "STARTED", "COMPLETED", "LASTMODIFIED", "STATE", "RESULT_SUMMARY", "SUBPROCESS_ID",
			"LOOP_COUNT", "LOOP_RUNCOUNT", "RETRY_COUNT", "LOCK_COUNT", "RESULT_DETAIL" };

	public static ActivityStore getInstance() {
		return INSTANCE;
	}

	/** allFields false leaves out the large fields (category 6), read later when asked for. */
	public ActivityInfoOC getInfo(boolean allFields, long activityId) throws MissingEntity, EntityServiceFailure {
		return copy(allFields, WorkflowRecordTable.read("ACTIVITY", "ID = ?", new Object[] { activityId }),
				new Object[] { Long.valueOf(activityId) });
	}

	public ActivityInfoOC getInfo(boolean allFields, long processId, String activityDefId, int index)
			throws MissingEntity, EntityServiceFailure {
		return copy(allFields, WorkflowRecordTable.read("ACTIVITY", "PROCESS_ID = ? AND DEFINITION_ID = ? AND ACTIVITY_INDEX = ?",
				new Object[] { processId, activityDefId, index }), new Object[] { Long.valueOf(processId), activityDefId, Integer.valueOf(index) });
	}

	/** The records of the activities in the state, in the order of their ids. */
	public List findByState(String state) throws EntityServiceFailure {
		return WorkflowRecordTable.read("ACTIVITY", "STATE = ?", new Object[] { state });
	}

	private ActivityInfoOC copy(boolean allFields, List found, Object[] key) throws MissingEntity {
		if (found.isEmpty())
			throw new MissingEntity("com.ibm.itim.workflow.ActivityMissing", key);
		ActivityInfoOC copy = (ActivityInfoOC) found.get(found.size() - 1);
		if (!allFields)
			copy.getVOHelper().unloadByCategory(6);
		return copy;
	}

	public void write(ActivityInfoOC record) {
		ActivityInfoOC info = (ActivityInfoOC) record.clone();
		info.getVOHelper().setLoadEnabled(true);
		OptimisticVOHelper h = info.getVOHelper();
		Object[] values = new Object[] { info.getProcessId(),
				info.getActivityDefId(), info.getIndex(), info.getName(), info.getDescription(), info.getActivityType(),
				info.getActivitySubType(), DateStringConverter.dateToString(info.getTimeStarted()),
				DateStringConverter.dateToString(info.getTimeCompleted()),
				DateStringConverter.dateToString((java.util.Date) h.getValue(14)), info.getState(), info.getResult(),
				h.getValue(15), info.getLoopCount(), h.getValue(16), h.getValue(17), h.getValue(18),
				info.getResultDetail() };
		// the record kept is the copy, its large fields read back above, with loading off as before
		h.setLoadEnabled(false);
		WorkflowRecordTable.write("ACTIVITY", info.getId(), COLUMNS, values, info);
	}
}

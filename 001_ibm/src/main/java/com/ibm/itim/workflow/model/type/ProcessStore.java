package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.util.DateStringConverter;

import java.util.Collection;
import java.util.List;

/**
 * The engine's store of process records, kept in the table PROCESS; records go in and out as copies.
 */
public class ProcessStore {
	private static final ProcessStore INSTANCE = new ProcessStore();

	private static final String[] COLUMNS = { "ROOT_PROCESS_ID", "PARENT_ID", "PARENT_ACTIVITY_ID", "NAME", "TYPE",
			"STATE", "REQUESTEE", "SUBMITTED" };

	public static ProcessStore getInstance() {
		return INSTANCE;
	}

	public ProcessInfoOC getInfo(long processId) throws MissingEntity, EntityServiceFailure {
		List found = WorkflowRecordTable.read("PROCESS", "ID = ?", new Object[] { processId });
		if (found.isEmpty())
			throw new MissingEntity("com.ibm.itim.workflow.ProcessMissing", new Object[] { processId });
		return (ProcessInfoOC) found.get(0);
	}

	/** The processes started by the activity of the process, as copies. */
	public Collection findByParent(long processId, long activityId) {
		return children("PARENT_ID = ? AND PARENT_ACTIVITY_ID = ?",
				new Object[] { processId, activityId });
	}

	/** The processes started by any activity of the process, as copies. */
	public Collection findByParent(long processId) {
		return children("PARENT_ID = ?", new Object[] { processId });
	}

	private Collection children(String condition, Object[] params) {
		return rows("PROCESS", condition, params);
	}

	private Collection rows(String table, String condition, Object[] params) {
		try {
			return WorkflowRecordTable.read(table, condition, params);
		} catch (EntityServiceFailure e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void write(ProcessInfoOC record) {
		ProcessInfoOC info = (ProcessInfoOC) record.clone();
		info.getVOHelper().setLoadEnabled(false);
		String requestee = info.getRequesteeDN() == null ? null : info.getRequesteeDN().getAsString();
		java.util.Date submitted = info.getTimeScheduled() != null ? info.getTimeScheduled() : info.getTimeStarted();
		WorkflowRecordTable.write("PROCESS", info.getId(), COLUMNS, new Object[] { info.getRootProcessID(),
				info.getParentProcessId(), info.getParentActivityId(), info.getName(), info.getProcessType(),
				info.getState(), requestee, DateStringConverter.dateToString(submitted) }, info);
	}

	/** Keeps the callback of the process in the table PROCESS_CALLBACK; one that can't be serialized is not kept. */
	public void writeCallback(long processId, ICallback callback) {
		try {
			WorkflowRecordTable.write("PROCESS_CALLBACK", processId, new String[0], new Object[0], callback);
		} catch (IllegalStateException e) {
			// the engine holds it in memory alone
		}
	}

	/** Takes the kept callback of the process out of the table, or null. */
	public ICallback removeCallback(long processId) {
		List found = (List) rows("PROCESS_CALLBACK", "ID = ?", new Object[] { processId });
		WorkflowRecordTable.delete("PROCESS_CALLBACK", processId);
		return found.isEmpty() ? null : (ICallback) found.get(0);
	}
}

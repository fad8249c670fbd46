package com.ibm.itim.workflow.model.type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's store of a process records, kept in memory; records go in and out as copies.
 */
public class ProcessStore {
	private static final ProcessStore INSTANCE = new ProcessStore();

	private final Map records = new ConcurrentHashMap();

	public static ProcessStore getInstance() {
		return INSTANCE;
	}

	public ProcessInfoOC getInfo(long processId) throws MissingEntity, EntityServiceFailure {
		ProcessInfoOC info = (ProcessInfoOC) records.get(processId);
		if (info == null)
			throw new MissingEntity("com.ibm.itim.workflow.ProcessMissing", new Object[] { processId });
		return (ProcessInfoOC) info.clone();
	}

	/** The processes started by the activity of the process, as copies. */
	public Collection findByParent(long processId, long activityId) {
		List found = new ArrayList();
		for (Iterator it = records.values().iterator(); it.hasNext();) {
			ProcessInfoOC info = (ProcessInfoOC) it.next();
			if (info.getParentProcessId() == processId && info.getParentActivityId() == activityId)
				found.add(info.clone());
		}
		return found;
	}

	/** The processes started by any activity of the process, as copies. */
	public Collection findByParent(long processId) {
		List found = new ArrayList();
		for (Iterator it = records.values().iterator(); it.hasNext();) {
			ProcessInfoOC info = (ProcessInfoOC) it.next();
			if (info.getParentProcessId() == processId)
				found.add(info.clone());
		}
		return found;
	}

	public void write(ProcessInfoOC info) {
		records.put(info.getId(), info.clone());
	}
}

package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's open work items, kept in memory by activity id; an item leaves when its activity
 * is completed.
 */
public class WorkItemStore {
	private static final WorkItemStore INSTANCE = new WorkItemStore();

	private final Map<Long, WorkItemInfo> items = new ConcurrentHashMap<Long, WorkItemInfo>();

	public static WorkItemStore getInstance() {
		return INSTANCE;
	}

	/** The open work item of the activity, or null. */
	public WorkItemInfo getInfo(long activityId) {
		return items.get(activityId);
	}

	/** The open work items whose participants hold the name. */
	public List<WorkItemInfo> findByParticipant(DistinguishedName dn) {
		List<WorkItemInfo> found = new ArrayList<WorkItemInfo>();
		for (WorkItemInfo w : items.values())
			if (w.getParticipants().contains(dn))
				found.add(w);
		return found;
	}

	/** The open work items of the process. */
	public List<WorkItemInfo> findByProcess(long processId) {
		List<WorkItemInfo> found = new ArrayList<WorkItemInfo>();
		for (WorkItemInfo w : items.values())
			if (w.getProcessId() == processId)
				found.add(w);
		return found;
	}

	public void write(WorkItemInfo info) {
		items.put(info.getActivityId(), info);
	}

	public void remove(long activityId) {
		items.remove(activityId);
	}
}

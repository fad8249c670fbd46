package com.ibm.itim.workflow.model.type;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine's store of activity records, kept in memory, found by id or by process, activity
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

	private final Map byId = new ConcurrentHashMap();
	private final Map byDesign = new ConcurrentHashMap();

	public static ActivityStore getInstance() {
		return INSTANCE;
	}

	/** allFields false leaves out the large fields (category 6), read later when asked for. */
	public ActivityInfoOC getInfo(boolean allFields, long activityId) throws MissingEntity, EntityServiceFailure {
		return copy(allFields, (ActivityInfoOC) byId.get(Long.valueOf(activityId)), new Object[] { Long.valueOf(activityId) });
	}

	public ActivityInfoOC getInfo(boolean allFields, long processId, String activityDefId, int index)
			throws MissingEntity, EntityServiceFailure {
		return copy(allFields, (ActivityInfoOC) byDesign.get(Arrays.asList(new Object[] { Long.valueOf(processId), activityDefId, Integer.valueOf(index) })),
				new Object[] { Long.valueOf(processId), activityDefId, Integer.valueOf(index) });
	}

	private ActivityInfoOC copy(boolean allFields, ActivityInfoOC info, Object[] key) throws MissingEntity {
		if (info == null)
			throw new MissingEntity("com.ibm.itim.workflow.ActivityMissing", key);
		ActivityInfoOC copy = (ActivityInfoOC) info.clone();
		if (!allFields)
			copy.getVOHelper().unloadByCategory(6);
		return copy;
	}

	public void write(ActivityInfoOC info) {
		ActivityInfoOC copy = (ActivityInfoOC) info.clone();
		byId.put(Long.valueOf(info.getId()), copy);
		byDesign.put(Arrays.asList(new Object[] { Long.valueOf(info.getProcessId()), info.getActivityDefId(), Integer.valueOf(info.getIndex()) }), copy);
	}
}

/*
 * Keeps an activity record's values in an OptimisticVOHelper, one slot per name in
 * ActivityInfoOCFields. Each getter casts what the helper returns, and each setter boxes its
 * argument and marks the slot changed. Reading a slot that is not loaded goes to
 * WorkflowDataMediator when the helper has loading enabled. ActivityStore relies on this: it
 * unloads resultDetail on a short read, and turns loading on before it writes.
 */
package com.ibm.itim.workflow.model.type;

/**
 * The engine's activity record, every field kept in the helper. Slots: 0 id, 1 processId, 2 activityDefId, 3 index, 4 loopCount, 5 activityType, 6 activitySubType, 7 state, 8 result, 9 resultDetail, 10 name,
 * 11 description, 12 timeStarted, 13 timeCompleted, 14 lastModified,
 * 15 subProcessID, 16 loopRunCount, 17 retryCount, 18 lockCount (as the ACTIVITY table holds them).
 */
public class ActivityInfoOC implements ActivityInfo, ActivityInfoOCFields, OptimisticVO {
	private static final long serialVersionUID = 1L;

	/**
	 * The helper's parent is this record, the object it passes to WorkflowDataMediator when it
	 * loads a slot.
	 */
	private OptimisticVOHelper helper = new OptimisticVOHelper(this, FIELD_CATEGORIES, FIELD_NAMES);

	public ActivityInfoOC() {
		// The slots read by primitive getters (0, 1, 3, 4) get zero here without a change mark. An
		// empty slot returns null, and the cast and unboxing would then throw
		// NullPointerException.
		helper.setValueNoMod(0, Long.valueOf(0L));
		helper.setValueNoMod(1, Long.valueOf(0L));
		helper.setValueNoMod(3, Integer.valueOf(0));
		helper.setValueNoMod(4, Integer.valueOf(0));
	}

	public long getId() {
		return ((Long) helper.getValue(0)).longValue();
	}

	public void setId(long id) {
		helper.setValue(0, Long.valueOf(id));
	}

	public long getProcessId() {
		return ((Long) helper.getValue(1)).longValue();
	}

	public void setProcessId(long processId) {
		helper.setValue(1, Long.valueOf(processId));
	}

	public String getActivityDefId() {
		return (String) helper.getValue(2);
	}

	public void setActivityDefId(String activityDefId) {
		helper.setValue(2, activityDefId);
	}

	public int getIndex() {
		return ((Integer) helper.getValue(3)).intValue();
	}

	public void setIndex(int index) {
		helper.setValue(3, Integer.valueOf(index));
	}

	public int getLoopCount() {
		return ((Integer) helper.getValue(4)).intValue();
	}

	public void setLoopCount(int loopCount) {
		helper.setValue(4, Integer.valueOf(loopCount));
	}

	public String getActivityType() {
		return (String) helper.getValue(5);
	}

	public void setActivityType(String activityType) {
		helper.setValue(5, activityType);
	}

	public String getActivitySubType() {
		return (String) helper.getValue(6);
	}

	public void setActivitySubType(String activitySubType) {
		helper.setValue(6, activitySubType);
	}

	public String getState() {
		return (String) helper.getValue(7);
	}

	public void setState(String state) {
		helper.setValue(7, state);
	}

	public String getResult() {
		return (String) helper.getValue(8);
	}

	public void setResult(String result) {
		helper.setValue(8, result);
	}

	/**
	 * Slot 9 is the only category 6 slot. After ActivityStore.getInfo(false, ...) this returns
	 * null while loading is off; with loading on, it has WorkflowDataMediator load the slot first.
	 */
	public String getResultDetail() {
		return (String) helper.getValue(9);
	}

	public void setResultDetail(String resultDetail) {
		helper.setValue(9, resultDetail);
	}

	/** The id of the activity in the process definition. */
	public String getDesignId() {
		return getActivityDefId();
	}

	public String getName() {
		return (String) helper.getValue(10);
	}

	public void setName(String name) {
		helper.setValue(10, name);
	}

	public String getDescription() {
		return (String) helper.getValue(11);
	}

	public void setDescription(String description) {
		helper.setValue(11, description);
	}

	public java.util.Date getTimeStarted() {
		return (java.util.Date) helper.getValue(12);
	}

	public void setTimeStarted(java.util.Date time) {
		helper.setValue(12, time);
	}

	public java.util.Date getTimeCompleted() {
		return (java.util.Date) helper.getValue(13);
	}

	public void setTimeCompleted(java.util.Date time) {
		helper.setValue(13, time);
	}

	/**
	 * Slots 14 to 18 have no getters here; ActivityStore.write reads them straight from the helper
	 * with getValue.
	 */
	public void setLastModified(java.util.Date time) {
		helper.setValue(14, time);
	}

	public void setSubProcessID(long id) {
		helper.setValue(15, Long.valueOf(id));
	}

	public void setLoopRunCount(int count) {
		helper.setValue(16, Integer.valueOf(count));
	}

	public void setRetryCount(int count) {
		helper.setValue(17, Integer.valueOf(count));
	}

	public void setLockCount(int count) {
		helper.setValue(18, Integer.valueOf(count));
	}

	/**
	 * Returns the live helper, so a caller that unloads a category or switches loading acts on
	 * this record.
	 */
	public OptimisticVOHelper getVOHelper() {
		return helper;
	}

	public Object clone() {
		try {
			ActivityInfoOC copy = (ActivityInfoOC) super.clone();
			// super.clone copies only the helper reference, and without this line both records
			// would share one helper and its parent. The new helper has its own value, loaded and
			// changed arrays and points at the copy. The objects in the slots stay shared.
			copy.helper = (OptimisticVOHelper) helper.clone(copy);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}

	public String toString() {
		// The helper shows "<not loaded>" for an unloaded slot rather than reading it, so printing
		// never starts a load.
		return "[ActivityInfoOC: " + helper + "]";
	}
}

/*
 * Holds the state of one synchronization point in a workflow process: process id, activity
 * definition id, activity index, remaining wait count and an enabled flag, kept in slots 0 to 4 of
 * an OptimisticVOHelper. Both constructors fill every slot, and enabled always starts false.
 * decrementWaitCount reads the count through the getter and writes it back through setWaitCount.
 */
package com.ibm.itim.workflow.model.type;

public class SynchPointInfoOC implements SynchPointInfo,
		SynchPointInfoOCFields, OptimisticVO, WorkflowItem {
	
	private static final long serialVersionUID = -4871525812044031111L;
	private OptimisticVOHelper helper = new OptimisticVOHelper(this, FIELD_CATEGORIES, FIELD_NAMES);

	public SynchPointInfoOC() {
		super();
		// Filling each slot with zero, an empty string or false lets the getters unbox without a
		// null on a default-built object.
		helper.setValueNoMod(0, new Long(0));
		helper.setValueNoMod(1, "");
		helper.setValueNoMod(2, new Integer(0));
		helper.setValueNoMod(3, new Integer(0));
		helper.setValueNoMod(4, new Boolean(false));
	}
	
	public SynchPointInfoOC(long processId, String activityDefId, int activityIndex,
			int waitCount) {
		super();
		
		helper.setValueNoMod(0, new Long(processId));
		helper.setValueNoMod(1, activityDefId);
		helper.setValueNoMod(2, new Integer(activityIndex));
		helper.setValueNoMod(3, new Integer(waitCount));
		helper.setValueNoMod(4, new Boolean(false));
	}

	public void setProcessId(long processId) {
		helper.setValue(0, new Long(processId));
	}
	
	public long getProcessId() {
		return ((Long)helper.getValue(0)).longValue();
	}
	
	public void setActivityDefId(String activityDefId) {
		helper.setValue(1, activityDefId);
	}

	public String getActivityDefId() {
		return (String)helper.getValue(1);
	}
	
	public void setActivityIndex(int activityIndex) {
		helper.setValue(2, new Integer(activityIndex));
	}

	public int getActivityIndex() {
		return ((Integer)helper.getValue(2)).intValue();
	}
	
	public void setWaitCount(int waitCount) {
		helper.setValue(3, new Integer(waitCount));
	}
	
	public int getWaitCount() {
		return ((Integer)helper.getValue(3)).intValue();
	}
	
	/**
	 * A count of 3 decremented by 1 becomes 3 - 1 = 2; there is no lower bound, so the count can
	 * go below zero.
	 */
	public void decrementWaitCount(int num) {
		setWaitCount(getWaitCount() - num);
	}

	public void setEnabled(boolean enabled) {
		helper.setValue(4, new Boolean(enabled));
	}

	public boolean getEnabled() {
		return ((Boolean)helper.getValue(4)).booleanValue();
	}

	public OptimisticVOHelper getVOHelper() {
		return helper;
	}

	public Object clone() {
		try 
		{
			// super.clone makes a field-for-field copy, so the helper is replaced next to stop
			// both objects sharing one helper.
			SynchPointInfoOC synchInfo = (SynchPointInfoOC)super.clone();
			synchInfo.helper = (OptimisticVOHelper)this.helper.clone(synchInfo);
			return synchInfo;
		} catch (CloneNotSupportedException e) {
			// The checked clone failure is rethrown unchecked, keeping the message.
			throw new IllegalStateException(e.getMessage());
		}
	}
}

package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.model.RelevantDataItem;

/**
 * An item of a process's relevant data: its id within the process, the process and its value.
 */
public abstract class RelevantDataInfo extends RelevantDataItem implements WorkflowItem {
	private static final long serialVersionUID = 1L;

	public abstract String getId();

	public abstract long getProcessId();

	public abstract Object getValue();

	/** Whether the value names the requestee, the subject or both of the process. */
	public abstract String getContext();

	public abstract void setValue(Object value);

	public abstract Object clone();
}

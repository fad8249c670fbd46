package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.model.Activity;

/**
 * The engine's record of an activity of a process: which activity of the definition
 * (design id, iteration index, loop count), its state and result.
 */
public interface ActivityInfo extends Activity, WorkflowItem {
	String getDesignId();

	int getLoopCount();

	String getState();

	void setState(String state);

	void setResult(String result);

	void setResultDetail(String detail);
}

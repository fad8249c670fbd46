package com.ibm.itim.workflow.script;

import com.ibm.itim.script.ScriptInterface;

/**
 * What a script host gives the loop count script extension: the iteration of a loop activity.
 */
public interface LoopCountScriptInterface extends ScriptInterface {
	int getLoopCount();
}

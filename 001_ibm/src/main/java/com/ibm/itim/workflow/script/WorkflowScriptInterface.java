package com.ibm.itim.workflow.script;

import com.ibm.itim.script.ScriptInterface;

/**
 * What a script host gives the workflow script extension: the process, the activity and their
 * runtime context, and the tenant.
 */
public interface WorkflowScriptInterface extends ScriptInterface {
	Object getWorkflowRuntimeContext();

	Object getProcess();

	Object getScriptActivity();

	Object getRootDN();
}

package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.Activity;

/**
 * What a script wrapper of a activity is made from, passed as one object: the activity, the runtime
 * context of its process and the script context DAO.
 */
public class AWContainer {
	private final Activity activity;
	private final WorkflowScriptingRuntimeContext context;
	private final ScriptContextDAO dao;

	public AWContainer(Activity activity, WorkflowScriptingRuntimeContext context, ScriptContextDAO dao) {
		this.activity = activity;
		this.context = context;
		this.dao = dao;
	}

	public Activity getActivity() {
		return activity;
	}

	public WorkflowScriptingRuntimeContext getContext() {
		return context;
	}

	public ScriptContextDAO getContextDAO() {
		return dao;
	}
}

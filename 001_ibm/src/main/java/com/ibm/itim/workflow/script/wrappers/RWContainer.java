package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.RelevantDataItem;

/**
 * What a script wrapper of a relevant data item is made from, passed as one object: the item,
 * the runtime context of its process and the script context DAO.
 */
public class RWContainer {
	private final RelevantDataItem item;
	private final WorkflowScriptingRuntimeContext context;
	private final ScriptContextDAO dao;

	public RWContainer(RelevantDataItem item, WorkflowScriptingRuntimeContext context, ScriptContextDAO dao) {
		this.item = item;
		this.context = context;
		this.dao = dao;
	}

	public RelevantDataItem getItem() {
		return item;
	}

	public WorkflowScriptingRuntimeContext getContext() {
		return context;
	}

	public ScriptContextDAO getContextDAO() {
		return dao;
	}
}

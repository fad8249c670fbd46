package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.WorkflowProcess;

/**
 * What a script wrapper of a process is made from, passed as one object: the process, the runtime
 * context and the script context DAO.
 */
public class PWContainer {
	private final WorkflowProcess process;
	private final WorkflowScriptingRuntimeContext context;
	private final ScriptContextDAO dao;

	public PWContainer(WorkflowProcess process, WorkflowScriptingRuntimeContext context, ScriptContextDAO dao) {
		this.process = process;
		this.context = context;
		this.dao = dao;
	}

	public WorkflowProcess getProcess() {
		return process;
	}

	public WorkflowScriptingRuntimeContext getContext() {
		return context;
	}

	public ScriptContextDAO getContextDAO() {
		return dao;
	}
}

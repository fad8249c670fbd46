package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.wrappers.ObjectWrapper;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;

/**
 * A relevant data item of the running process, as workflow scripts see it (by its id): get()
 * gives its value, wrapped for the script; set(value) gives it a new value.
 */
public class RelevantDataItemWrapper extends ObjectWrapperImpl {
	private final String id;
	private final WorkflowScriptingRuntimeContext context;
	private final ScriptContextDAO dao;

	public RelevantDataItemWrapper(RWContainer container) {
		super(container.getItem());
		this.id = container.getItem().getId();
		this.context = container.getContext();
		this.dao = container.getContextDAO();
	}

	public Object get() throws ScriptEvaluationException {
		Object value = context.getDataValue(id);
		return value == null ? null : dao.addContextItem(value);
	}

	/** A wrapper given by the script stands for the object it wraps. */
	public void set(Object value) {
		if (value instanceof ObjectWrapper)
			value = dao.lookupItem(((ObjectWrapper) value).getKey());
		context.setDataValue(id, value);
	}
}

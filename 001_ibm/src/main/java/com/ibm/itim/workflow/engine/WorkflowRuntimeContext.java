/*
 * Gives notification and scripting contexts read access to the running workflow through a shared
 * ExecutionContext: the current process and its ancestors, activities, relevant data, service and
 * account; subclasses reuse the protected ctx for their own reads and updates.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.mail.workflow.WorkflowNotificationContext;
import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.RelevantDataItem;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.ProcessInfo;

/**
 * Provides workflow context related methods for the workflow runtime contexts.
 */
public class WorkflowRuntimeContext implements WorkflowNotificationContext, ExtensionBean {
	protected ExecutionContext ctx;

	public WorkflowRuntimeContext(ExecutionContext ctx) {
		super();
		this.ctx = ctx;
	}

	public WorkflowProcess getProcess() {
		return ctx.getProcessInfo();
	}

	public WorkflowProcess getParentProcess() {
		// Only one level up: a fresh ExecutionContext is built from the parent id, so a process
		// with no parent gets whatever that id yields.
		ExecutionContext parentCtx = new ExecutionContext(ctx.getProcessInfo().getParentProcessId());
		return parentCtx.getProcessInfo();
	}

	public WorkflowProcess getRootProcess() {
		ExecutionContext parentCtx = ctx;
		ProcessInfo parentInfo = parentCtx.getProcessInfo();
		long parentID = parentInfo.getParentProcessId();
		// Walks up while the parent id is positive; e.g. process 7 with parent 3, whose parent is
		// 0, returns process 3's info, and a process without a parent returns itself.
		while (parentID > 0) {
			parentCtx = new ExecutionContext(parentID);
			parentInfo = parentCtx.getProcessInfo();
			parentID = parentInfo.getParentProcessId();
		}
		return parentInfo;
	}

	public Activity getActivity() {
		return ctx.getActivity();
	}

	public Activity getActivity(String actDefID) {
		// a generic call returns the first iterated activity.
		return ctx.getActivity(actDefID, 0);
	}

	public RelevantDataItem getData(String id) {
		return ctx.getRelevantData(id);
	}

	public ServiceEntity getService() {
		try {
			return ctx.getResource();
		} catch (ModelCommunicationException e1) {
			return null;
		}
	}

	public Account getAccount() {
		return ctx.getAccount();
	}

}

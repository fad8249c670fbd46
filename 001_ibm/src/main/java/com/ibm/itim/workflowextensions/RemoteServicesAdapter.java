package com.ibm.itim.workflowextensions;

import com.ibm.itim.workflow.engine.ExecutionContext;

/**
 * The remote services (the providers of the services' accounts) as a workflow extension reaches
 * them, within the process step of its context.
 */
public class RemoteServicesAdapter {
	private final ExecutionContext ctx;

	public RemoteServicesAdapter(ExecutionContext ctx) {
		this.ctx = ctx;
	}
}

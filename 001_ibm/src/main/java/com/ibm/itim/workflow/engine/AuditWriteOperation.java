package com.ibm.itim.workflow.engine;

import com.ibm.itim.workflow.model.type.AuditLog;
import com.ibm.itim.workflow.model.type.EntityFailure;
import com.ibm.itim.workflow.model.type.EventAuditInfo;

/** Writes an audit event of a process to the process log when the engine's step ends. */
class AuditWriteOperation extends WriteOperation {

	AuditWriteOperation(int operation, EventAuditInfo info) {
		super(operation, info);
	}

	public void execute() {
		try {
			new AuditLog().create((EventAuditInfo) getDataObj());
		} catch (EntityFailure e) {
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	public String getId() {
		return "AUDIT." + ((EventAuditInfo) getDataObj()).getId();
	}
}

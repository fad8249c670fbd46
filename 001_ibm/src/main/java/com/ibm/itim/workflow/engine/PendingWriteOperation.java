/*
 * On execute, passes the process id and the person and service DNs to
 * ProvisioningRequestManager.createPending, and turns any exception into a RemoteServiceFailure.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.apphelper.ProvisioningRequestManager;
import com.ibm.itim.workflow.model.WorkflowProcess;

/** Writes the pending provisioning request of a process when the engine's step ends. */
class PendingWriteOperation extends WriteOperation {
	private final DistinguishedName personDN;
	private final DistinguishedName serviceDN;

	PendingWriteOperation(int operation, WorkflowProcess process, DistinguishedName personDN,
			DistinguishedName serviceDN) {
		super(operation, process);
		this.personDN = personDN;
		this.serviceDN = serviceDN;
	}

	public void execute() {
		try {
			ProvisioningRequestManager.createPending(((WorkflowProcess) getDataObj()).getId(), personDN, serviceDN);
		} catch (Exception e) {
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	public String getId() {
		// Process 42 gives "PENDING.42"; the prefix keeps it apart from the PENDINGREQUEST id of
		// the same process.
		return "PENDING." + ((WorkflowProcess) getDataObj()).getId();
	}
}

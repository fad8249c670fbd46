/*
 * Keeps the person, service and account DNs and the process type given at construction. On execute
 * it passes them, with the process id, to PendingRequestsManager.createPending.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.apphelper.PendingRequestsManager;
import com.ibm.itim.workflow.model.WorkflowProcess;

/** Writes the pending deprovisioning request of a process when the engine's step ends. */
class PendingRequestsWriteOperation extends WriteOperation {
	private final DistinguishedName personDN;
	private final DistinguishedName serviceDN;
	private final DistinguishedName accountDN;
	private final String processType;

	PendingRequestsWriteOperation(int operation, WorkflowProcess process, DistinguishedName personDN,
			DistinguishedName serviceDN, DistinguishedName accountDN, String processType) {
		super(operation, process);
		this.personDN = personDN;
		this.serviceDN = serviceDN;
		this.accountDN = accountDN;
		this.processType = processType;
	}

	public void execute() {
		try {
			PendingRequestsManager.createPending(((WorkflowProcess) getDataObj()).getId(), personDN, serviceDN,
					accountDN, processType);
		} catch (Exception e) {
			// Any exception, checked or not, leaves as a RemoteServiceFailure whose message begins
			// with this class's name.
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	public String getId() {
		// Process 42 gives "PENDINGREQUEST.42".
		return "PENDINGREQUEST." + ((WorkflowProcess) getDataObj()).getId();
	}
}

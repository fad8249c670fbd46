package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.workflowextensions.ExtensionMessage;

/** Sent at the server's start: ends the reconciliations marked running, which no one carries on. */
public class ReconciliationCleanupMessageObject extends ExtensionMessage {
	private static final long serialVersionUID = 1L;

	public void execute() {
		new ServiceLockDAO().clearReconciliations();
	}
}

package com.ibm.itim.workflowextensions;

import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;

import java.util.Collection;
import java.util.Iterator;

/**
 * A chunk of expired credential leases (ExpiredLeaseDataHandler sends it): each is checked in. The
 * last chunk of the lease expiration activity (its activity lock drops to nothing) completes it.
 */
public class HandleExpiredLease extends ExtensionMessage {
	private static final long serialVersionUID = 1L;

	private final long processId;
	private final long activityId;
	private final Collection leases;

	public HandleExpiredLease(long processId, long activityId, Collection leases) {
		this.processId = processId;
		this.activityId = activityId;
		this.leases = leases;
	}

	public void execute() {
		ExecutionContext ctx = new ExecutionContext(processId, activityId);
		CredentialExtensions extensions = new CredentialExtensions(ctx);
		try {
			for (Iterator it = leases.iterator(); it.hasNext();)
				extensions.checkin((CredentialLease) it.next());
		} catch (RetryException e) {
			throw ExtensionRuntimeException.wrapException(e);
		}
		if (ctx.decrementActivityLock())
			new CompleteActivity(processId, activityId, new ProcessResult("SS")).send();
	}
}

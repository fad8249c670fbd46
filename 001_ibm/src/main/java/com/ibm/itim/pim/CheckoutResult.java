package com.ibm.itim.pim;

import java.io.Serializable;

import com.ibm.itim.dataservices.model.pim.CredentialLease;

/**
 * What a credential checkout gives back: the id of the request that carries it out and, once the
 * checkout has completed, the lease it made.
 */
public class CheckoutResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long requestId;

	private final CredentialLease lease;

	public CheckoutResult(long requestId, CredentialLease lease) {
		this.requestId = requestId;
		this.lease = lease;
	}

	public long getRequestId() {
		return requestId;
	}

	public CredentialLease getLease() {
		return lease;
	}
}

package com.ibm.itim.remoteservices.ejb.mediation;

import java.io.Serializable;

/** The state of a service's provider (by its id, the service's name): failed (requests deferred), or being reconciled. */
public class ServiceLock implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String providerId;
	private boolean failed;
	private boolean reconciling;

	public ServiceLock(String providerId) {
		this.providerId = providerId;
	}

	public String getProviderId() {
		return providerId;
	}

	public boolean isFailed() {
		return failed;
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public boolean isReconciling() {
		return reconciling;
	}

	public void setReconciling(boolean reconciling) {
		this.reconciling = reconciling;
	}
}

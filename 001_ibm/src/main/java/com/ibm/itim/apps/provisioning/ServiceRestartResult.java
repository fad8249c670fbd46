/*
 * Holds the two-stage result of a service restart as an immutable, serializable value: the
 * connection test status, the retry status and a cause that may be absent. Callers read each part
 * through its getter. isTestSuccess folds the three test outcomes into a yes or no.
 */
package com.ibm.itim.apps.provisioning;

import java.io.Serializable;

/** The outcome of restarting a failed service: the connection test, then the retry of the requests that waited for it. */
public class ServiceRestartResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum ServiceRestartTestResult {
		SUCCESS, SUCCESS_INSECURE, FAILED
	}

	public enum ServiceRestartRetryResult {
		SUCCESS, NOT_ATTEMPTED_RECON_IN_PROGRESS, NOT_ATTEMPTED_NO_REQUESTS, FAILED
	}

	private final ServiceRestartTestResult testStatus;
	private final ServiceRestartRetryResult retryStatus;
	private final Throwable causeOfFailure;

	public ServiceRestartResult(ServiceRestartTestResult testStatus, ServiceRestartRetryResult retryStatus, Throwable causeOfFailure) {
		this.testStatus = testStatus;
		this.retryStatus = retryStatus;
		this.causeOfFailure = causeOfFailure;
	}

	public ServiceRestartTestResult getTestStatus() {
		return testStatus;
	}

	/**
	 * SUCCESS_INSECURE also counts as a success here. Only FAILED makes this false, so a null test
	 * status returns true.
	 */
	public boolean isTestSuccess() {
		return testStatus != ServiceRestartTestResult.FAILED;
	}

	public ServiceRestartRetryResult getRetryStatus() {
		return retryStatus;
	}

	public Throwable getCauseOfFailure() {
		return causeOfFailure;
	}
}

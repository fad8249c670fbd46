package com.ibm.itim.apps.provisioning;

import com.ibm.itim.common.AttributeValues;

import java.io.Serializable;

/**
 * The outcome of a test of the connection to a service: 0 success, 1 failure (with its cause),
 * 2 success over a connection that is not secure; with the attributes the service returned.
 */
public class ServiceTestResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int status;
	private Throwable causeOfFailure;
	private AttributeValues returnAttributes = new AttributeValues();

	public ServiceTestResult(int status) {
		this.status = status;
	}

	public ServiceTestResult(int status, Throwable causeOfFailure) {
		this(status);
		this.causeOfFailure = causeOfFailure;
	}

	public int getStatus() {
		return status;
	}

	public Throwable getCauseOfFailure() {
		return causeOfFailure;
	}

	public AttributeValues getReturnAttributes() {
		return returnAttributes;
	}
}

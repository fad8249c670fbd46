package com.ibm.itim.webclient.workflow.designer;

import java.io.Serializable;

/**
 * What the workflow designer's servlet answers instead of a value when the request failed: the
 * message, and whether the failure is the timed-out session.
 */
public class ErrorObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String errorMsg;
	private final boolean sessionTimedOut;

	public ErrorObject(String errorMsg, boolean sessionTimedOut) {
		this.errorMsg = errorMsg;
		this.sessionTimedOut = sessionTimedOut;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public boolean isSessionTimedOut() {
		return sessionTimedOut;
	}
}

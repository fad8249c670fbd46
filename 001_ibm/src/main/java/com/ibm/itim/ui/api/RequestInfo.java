package com.ibm.itim.ui.api;

import java.io.Serializable;

/** What the console learns of a request it submitted: its id and its status (3: failed). */
public class RequestInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final long requestId;
	private final int status;

	public RequestInfo(long requestId, int status) {
		this.requestId = requestId;
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}

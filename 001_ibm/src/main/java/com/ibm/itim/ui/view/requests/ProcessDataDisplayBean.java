package com.ibm.itim.ui.view.requests;

import java.io.Serializable;

/**
 * The values a request type's process data display gives its page beside the audited tables; the
 * default and separation-of-duty displays give none beyond the request shown.
 */
public class ProcessDataDisplayBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private final long requestId;

	public ProcessDataDisplayBean(long requestId) {
		this.requestId = requestId;
	}

	public long getRequestId() {
		return requestId;
	}
}

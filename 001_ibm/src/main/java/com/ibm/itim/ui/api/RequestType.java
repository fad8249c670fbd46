package com.ibm.itim.ui.api;

import java.io.Serializable;

/** A kind of request the console filters by: the engine's two-letter process type, or "ALL". */
public class RequestType implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String processCode;

	public RequestType(String processCode) {
		this.processCode = processCode;
	}

	public String getProcessCode() {
		return processCode;
	}
}

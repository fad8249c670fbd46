package com.ibm.itim.webclient.applet;

import java.io.Serializable;

/**
 * What a servlet sends back to an applet (serialized): the value it returns, or none.
 */
public class ResultObj implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object returnValue;

	public ResultObj() {
	}

	public ResultObj(Object returnValue) {
		this.returnValue = returnValue;
	}

	public Object getReturnValue() {
		return returnValue;
	}
}

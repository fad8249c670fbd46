package com.ibm.itim.webclient.workflow.designer.applet;

/**
 * A failure the designer reports to the user: the key of its message in the applet's error
 * messages and the values for the message's placeholders.
 */
class WfAppletException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String[] params;

	WfAppletException(String key) {
		this(key, null);
	}

	WfAppletException(String key, String[] params) {
		super(key);
		this.params = params;
	}

	String[] getParams() {
		return params;
	}
}

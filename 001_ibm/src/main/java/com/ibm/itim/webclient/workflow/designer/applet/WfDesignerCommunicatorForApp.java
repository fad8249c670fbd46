package com.ibm.itim.webclient.workflow.designer.applet;

import java.util.HashMap;
import java.util.Map;

/**
 * The communicator of the designer run as an application: there is no HTTP session, so what the
 * designer keeps "in the session" is kept here, in memory.
 */
class WfDesignerCommunicatorForApp extends WfDesignerCommunicator {
	private final Map<String, Object> session = new HashMap<String, Object>();

	void saveInSession(String name, Object value) {
		session.put(name, value);
	}

	Object getFromSession(String name) {
		return session.get(name);
	}
}

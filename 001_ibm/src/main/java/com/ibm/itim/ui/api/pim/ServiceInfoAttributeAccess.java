package com.ibm.itim.ui.api.pim;

import java.io.Serializable;
import java.util.Map;

/** What the signed-in user may set of the service information of credentials in a business unit. */
public class ServiceInfoAttributeAccess implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<String, String> rights;

	ServiceInfoAttributeAccess(Map<String, String> rights) {
		this.rights = rights;
	}

	/** Whether the attribute may be written. */
	public boolean isWritable(String attr) {
		String ops = rights.get(attr);
		return ops != null && ops.indexOf('w') >= 0;
	}
}

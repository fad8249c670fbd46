package com.ibm.itim.ui.api.pim;

import java.io.Serializable;
import java.util.Map;

/** What the signed-in user may set of a shared access policy (the operations allowed on its attributes). */
public class SAPolicyAttributeAccess implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<String, String> rights;

	SAPolicyAttributeAccess(Map<String, String> rights) {
		this.rights = rights;
	}

	/** Whether the attribute may be written. */
	public boolean isWritable(String attr) {
		String ops = rights.get(attr);
		return ops != null && ops.indexOf('w') >= 0;
	}

	/** Whether the attribute may be read (or written). */
	public boolean isReadable(String attr) {
		String ops = rights.get(attr);
		return ops != null && (ops.indexOf('r') >= 0 || ops.indexOf('w') >= 0);
	}
}

package com.ibm.itim.accesscatalog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the access requests. A request adds accesses; one that also updates held accesses
 * returns them from getUpdatedAccessList.
 */
public abstract class AccessRequest implements IAccessRequest, Serializable {

	private static final long serialVersionUID = 1L;

	public Collection<String> getUpdatedAccessList() {
		return new ArrayList<String>();
	}
}

package com.ibm.itim.dataservices.model.domain.access;

import java.io.Serializable;

/**
 * An access granted (or asked for) through a process: the access entitlement's id (its
 * distinguished name) and its name.
 */
public class AccessEntitlement implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String accessId;
	private final String accessName;

	public AccessEntitlement(String accessId, String accessName) {
		this.accessId = accessId;
		this.accessName = accessName;
	}

	public String getAccessId() {
		return accessId;
	}

	public String getAccessName() {
		return accessName;
	}
}

package com.ibm.itim.ui.api;

import java.io.Serializable;

/** The permission (AccessControl.GRANT, DENY or NONE) an access control item gives on an operation. */
public class OperationPermission implements Serializable {

	private final String name;
	private final int permission;

	public OperationPermission(String name, Integer permission) {
		this.name = name;
		this.permission = permission.intValue();
	}

	public String getName() {
		return name;
	}

	/** The operation's name as the console shows it. */
	public String getLabel() {
		return name;
	}

	public int getPermission() {
		return permission;
	}
}

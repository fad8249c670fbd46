package com.ibm.itim.ui.api;

/** What the user may see and change of a role: its member roles (the erroles that name it). */
public class OrgRoleAttributeAccess {

	private final boolean subRolesReadable;
	private final boolean subRolesWritable;

	OrgRoleAttributeAccess(boolean subRolesReadable, boolean subRolesWritable) {
		this.subRolesReadable = subRolesReadable;
		this.subRolesWritable = subRolesWritable;
	}

	public boolean isSubRolesVisible() {
		return subRolesReadable;
	}

	public boolean isSubRolesReadable() {
		return subRolesReadable;
	}

	public boolean isSubRolesReadOnly() {
		return !subRolesWritable;
	}

	public boolean isSubRolesWritable() {
		return subRolesWritable;
	}
}

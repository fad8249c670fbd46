package com.ibm.itim.accesscatalog;

import java.io.Serializable;
import java.util.Collection;

/**
 * A request for role accesses that may carry role assignment attributes (which validation does
 * not check).
 */
public class RoleAccessRequestWithAssignmentAttrs implements IRoleAccessRequest, Serializable {

	private static final long serialVersionUID = 1L;

	private Collection<AccessCatalogItem> roleAccess;

	public RoleAccessRequestWithAssignmentAttrs(Collection<AccessCatalogItem> roleAccess) {
		this.roleAccess = roleAccess;
	}

	public Collection<AccessCatalogItem> getRoleAccess() {
		return roleAccess;
	}
}

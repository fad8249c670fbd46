package com.ibm.itim.accesscatalog;

import java.io.Serializable;
import java.util.List;

/**
 * A request to revoke role accesses that one person holds: one assignment per role.
 */
public class RevokeRoleAccessRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AccessAssignmentItem> accessAssignments;

	public RevokeRoleAccessRequest(List<AccessAssignmentItem> accessAssignments) {
		this.accessAssignments = accessAssignments;
	}

	public List<AccessAssignmentItem> getAccessAssignments() {
		return accessAssignments;
	}
}

package com.ibm.itim.accesscatalog;

import java.util.List;

/**
 * A refusal to revoke an access that policy provisioned automatically: the catalog item and the
 * person's assignments of it (one per account).
 */
public class RevokeAutoProvisionedAccountsError extends ValidationError {

	private final List<AccessAssignmentItem> assignments;

	public RevokeAutoProvisionedAccountsError(String messageKey, Object[] args, List<AccessAssignmentItem> assignments,
			AccessCatalogItem target) {
		super(messageKey, args, target, assignments.isEmpty() ? null : assignments.get(0));
		this.assignments = assignments;
	}

	public String toString() {
		return super.toString() + " " + assignments;
	}
}

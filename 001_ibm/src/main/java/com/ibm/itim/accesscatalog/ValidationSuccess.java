/*
 * A success result for one assignment: its status is SUCCESS, it has no message key or
 * obligations, and its only possible target is the assignment's catalog item.
 */
package com.ibm.itim.accesscatalog;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A validation result that accepts one assignment of an access.
 */
public class ValidationSuccess implements IValidationResult {

	private AccessAssignmentItem accessAssignment;

	public ValidationSuccess(AccessAssignmentItem accessAssignment) {
		this.accessAssignment = accessAssignment;
	}

	public StatusCode getStatus() {
		return StatusCode.SUCCESS;
	}

	public String getMessageKey() {
		return null;
	}

	public Collection<AccessCatalogItem> getTargets() {
		// Builds a fresh list on each call, holding zero or one item, so unlike ValidationError
		// nothing is cached between calls.
		Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
		if (accessAssignment != null && accessAssignment.getAccessCatalogItem() != null)
			targets.add(accessAssignment.getAccessCatalogItem());
		return targets;
	}

	public Collection<IAccessRequestObligation> getObligations() {
		return new ArrayList<IAccessRequestObligation>();
	}
}

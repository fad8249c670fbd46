package com.ibm.itim.accesscatalog;

import java.util.Collection;

/**
 * A validation result that lets the request go on, with the key and arguments of what it warns of.
 */
public class ValidationWarning extends ValidationError {

	public ValidationWarning(String messageKey, Object[] args) {
		super(messageKey, args);
	}

	public ValidationWarning(String messageKey, Object[] args, Collection<AccessCatalogItem> targets) {
		super(messageKey, args, targets);
	}

	public ValidationWarning(String messageKey, Object[] args, Collection<AccessCatalogItem> targets,
			AccessAssignmentItem accessAssignment) {
		super(messageKey, args, targets, accessAssignment);
	}

	public StatusCode getStatus() {
		return StatusCode.WARNING;
	}
}

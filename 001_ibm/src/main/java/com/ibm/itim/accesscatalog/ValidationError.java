/*
 * A refusal result whose key and arguments give the reason, optionally tied to catalog items and
 * to an assignment. The constructors chain down to the two-argument one. Targets given directly
 * win; otherwise getTargets derives them from the assignment the first time it is asked and keeps
 * that list. Subclasses such as ValidationWarning override getStatus and reuse the rest.
 */
package com.ibm.itim.accesscatalog;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A validation result that refuses the request, with the key and arguments of its reason, the
 * catalog items it concerns and the assignment it was found on.
 */
public class ValidationError implements IValidationResult {

	private String messageKey;
	private Object[] args;
	private Collection<AccessCatalogItem> targets;
	private AccessAssignmentItem accessAssignment;

	public ValidationError(String messageKey, Object[] args) {
		this.messageKey = messageKey;
		this.args = args;
	}

	public ValidationError(String messageKey, Object[] args, Collection<AccessCatalogItem> targets) {
		this(messageKey, args);
		this.targets = targets;
	}

	public ValidationError(String messageKey, Object[] args, AccessAssignmentItem accessAssignment) {
		this(messageKey, args);
		setAccessAssignment(accessAssignment);
	}

	public ValidationError(String messageKey, Object[] args, Collection<AccessCatalogItem> targets,
			AccessAssignmentItem accessAssignment) {
		this(messageKey, args, targets);
		setAccessAssignment(accessAssignment);
	}

	public ValidationError(String messageKey, Object[] args, AccessCatalogItem target,
			AccessAssignmentItem accessAssignment) {
		// Sets the assignment first, then replaces targets with a one-item list, so getTargets
		// returns this target rather than the assignment's catalog item.
		this(messageKey, args, accessAssignment);
		targets = new ArrayList<AccessCatalogItem>();
		targets.add(target);
	}

	public StatusCode getStatus() {
		return StatusCode.ERROR;
	}

	public String getMessageKey() {
		return messageKey;
	}

	/** The given targets, else the assignment's catalog item, else none. */
	public Collection<AccessCatalogItem> getTargets() {
		// The derived list is stored in the field, so a later setAccessAssignment no longer
		// changes the targets; with no assignment, or one without a catalog item, the list stays
		// empty.
		if (targets == null) {
			targets = new ArrayList<AccessCatalogItem>();
			if (accessAssignment != null && accessAssignment.getAccessCatalogItem() != null)
				targets.add(accessAssignment.getAccessCatalogItem());
		}
		return targets;
	}

	public void setTargets(Collection<AccessCatalogItem> targets) {
		this.targets = targets;
	}

	public void setAccessAssignment(AccessAssignmentItem accessAssignment) {
		this.accessAssignment = accessAssignment;
	}

	public String toString() {
		return getStatus() + " " + messageKey;
	}

	public Collection<IAccessRequestObligation> getObligations() {
		return new ArrayList<IAccessRequestObligation>();
	}
}

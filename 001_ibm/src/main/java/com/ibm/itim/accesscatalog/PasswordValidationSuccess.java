/*
 * A success result for a password check that keeps the rules that apply and, once set, the
 * assignment it concerns; its status is always SUCCESS and it has no message key or obligations.
 */
package com.ibm.itim.accesscatalog;

import com.ibm.passwordrules.standard.PasswordRulesInfo;

import java.util.ArrayList;
import java.util.Collection;

/** The password keeps the rules that apply (which it carries, for display). */
public class PasswordValidationSuccess implements IValidationResult {

	private final PasswordRulesInfo constraints;
	/**
	 * Starts empty, so getTargets returns a list even if setTargets is never called; setTargets
	 * may still replace it with null.
	 */
	private Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
	private AccessAssignmentItem accessAssignment;

	public PasswordValidationSuccess(PasswordRulesInfo constraints) {
		this.constraints = constraints;
	}

	public StatusCode getStatus() {
		return StatusCode.SUCCESS;
	}

	public String getMessageKey() {
		return null;
	}

	public Collection<AccessCatalogItem> getTargets() {
		return targets;
	}

	public void setTargets(Collection<AccessCatalogItem> targets) {
		this.targets = targets;
	}

	public void setAccessAssignment(AccessAssignmentItem accessAssignment) {
		this.accessAssignment = accessAssignment;
	}

	public Collection<IAccessRequestObligation> getObligations() {
		return new ArrayList<IAccessRequestObligation>();
	}
}

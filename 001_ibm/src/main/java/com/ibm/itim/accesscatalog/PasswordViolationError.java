package com.ibm.itim.accesscatalog;

import com.ibm.itim.apps.identity.InvalidPasswordException;
import com.ibm.passwordrules.standard.PasswordRulesInfo;

import java.util.List;

/** A refusal because the password breaks rules: the rules that apply and the violations found. */
public class PasswordViolationError extends ValidationError {

	private PasswordRulesInfo constraints;
	private List<InvalidPasswordException> violations;

	public PasswordViolationError(String messageKey, Object[] args) {
		super(messageKey, args);
	}

	public void setConstraints(PasswordRulesInfo constraints) {
		this.constraints = constraints;
	}

	public void setViolations(List<InvalidPasswordException> violations) {
		this.violations = violations;
	}

	public String toString() {
		return super.toString() + " " + violations;
	}
}

package com.ibm.itim.accesscatalog;

import java.util.List;

/** A refusal because the account form's values failed its checks: the form's own messages. */
public class FormValidationError extends ValidationError {

	private List<String> errors;

	public FormValidationError(String messageKey, Object[] args) {
		super(messageKey, args);
	}

	public void setErrors(List<String> errors) {
		this.errors = errors;
	}

	public String toString() {
		return super.toString() + " " + errors;
	}
}

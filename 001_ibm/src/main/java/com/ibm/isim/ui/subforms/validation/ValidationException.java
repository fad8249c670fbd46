package com.ibm.isim.ui.subforms.validation;

/**
 * Thrown when the parameters of a legacy subform request fail validation.
 */
public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}
}

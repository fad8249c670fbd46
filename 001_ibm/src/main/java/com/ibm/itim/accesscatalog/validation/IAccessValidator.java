/*
 * Contract for a check that returns its findings for a given validation level.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.IValidationResult;

import java.util.Collection;

public interface IAccessValidator {

	public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level) throws ValidationException;
}

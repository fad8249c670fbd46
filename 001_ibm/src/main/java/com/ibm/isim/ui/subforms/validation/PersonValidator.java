package com.ibm.isim.ui.subforms.validation;

import java.util.Map;

/**
 * Validates an person action.
 * Valid is:
 * - target    must be set
 * - container must be set
 * - search_base must be set
 */
public class PersonValidator extends ActionValidator implements IActionValidator {
	
	/* (non-Javadoc)
	 * @see com.ibm.isim.ui.subforms.validation.IActionValidator#validate(java.util.Map)
	 */
	public void validate(Map<String, String[]> legacyParameters)
			throws ValidationException {
		// validate
		boolean isValid =
			!isEmpty(getTarget(legacyParameters))
			&&
			!isEmpty(getContainer(legacyParameters))
			&&
			!isEmpty(getSearchbase(legacyParameters));
		// evaluate
		if(!isValid)
			throw new ValidationException("Person validation failed.");
	}	
}

package com.ibm.isim.ui.subforms.validation;

import java.util.Map;

/**
 * Validates an view account action.
 * Valid is:
 * - target    must be set
 * - container must be set
 * - search_base must be set
 */
public class ViewAccountValidator extends AccountValidator {
	
	/* (non-Javadoc)
	 * @see com.ibm.isim.ui.subforms.validation.IActionValidator#validate(java.util.Map)
	 */
	public void validate(Map<String, String[]> legacyParameters)
			throws ValidationException {
		// Applies the account rules unchanged: target_dn, container_dn and search_base must each
		// be non-blank.
		super.validate(legacyParameters);
	}	
}

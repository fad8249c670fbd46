package com.ibm.isim.ui.subforms.validation;

import java.util.Map;

/**
 * Interface describing an action validator.
 */
public interface IActionValidator {
	
	/**
	 * Validates a struts parameter map.
	 * @param legacyParameters Parameter mapping in struts style.
	 * @throws ValidationException If one of the requested parameter does not match its condition. 
	 */
	void validate(Map<String, String[]> legacyParameters) throws ValidationException;
	
}

package com.ibm.isim.ui.subforms.validation;

import java.util.Map;

/**
 * A base validation class for action validation.
 * The following values can be or must be provided:
 * - target: The target dn.
 * - container: The container dn.
 * - search_base: The search base dn.
 */
public class ActionValidator implements IActionValidator {
	/**
	 * Extracts a single parameter out of the given struts parameter map.
	 * @param values The struts parameters with their string array based values.
	 * @return		The single value of a parameter or null, if the parameter is not given.
	 */
	private static String getValue(String[] values) {
		// A missing parameter (null array) and an empty array both yield null, so the validators
		// treat them alike as unset.
		if(values != null && values.length > 0)
			return values[0];
		else
			return null;
	}
	
	/**
	 * Retrieves the value of the target parameter.
	 * @param legacyParameters The struts parameters.
	 * @return	The value of the target parameter.
	 */
	protected final static String getTarget(Map<String,String[]> legacyParameters) {
		// Only the first value of "target_dn" is checked; any further values are ignored.
		return getValue(legacyParameters.get("target_dn"));
	}
	
	/**
	 * Retrieves the value of the container parameter.
	 * @param legacyParameters The struts parameters.
	 * @return	The value of the container parameter.
	 */
	protected final static String getContainer(Map<String,String[]> legacyParameters) {
		return getValue(legacyParameters.get("container_dn"));
	}
	
	/**
	 * Retrieves the value of the search base parameter.
	 * @param legacyParameters The struts parameters.
	 * @return	The value of the search base parameter.
	 */
	protected final static String getSearchbase(Map<String,String[]> legacyParameters) {
		return getValue(legacyParameters.get("search_base"));
	}
	
	/**
	 * Checks a single attribute against emptiness.
	 * Emptiness means value == null or trim(value) == 0.
	 * @param value The single attribute value
	 * @return	True, if the attribute value is empty, false otherwise.
	 */
	protected final static boolean isEmpty(String value) {
		// A whitespace-only value such as "  " trims to length 0 and counts as empty, so it fails
		// validation like a missing parameter.
		return value == null || value.trim().length() == 0;
	}

	/* (non-Javadoc)
	 * @see com.ibm.isim.ui.subforms.validation.IActionValidator#validate(java.util.Map)
	 */
	public void validate(Map<String, String[]> legacyParameters)
			throws ValidationException {
		// nothing to do
	}
}

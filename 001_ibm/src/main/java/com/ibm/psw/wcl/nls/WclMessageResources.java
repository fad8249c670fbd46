/*
 * English texts, by key, for messages shown to the user: names of message kinds and their image
 * alternative texts, names of value classes, and the texts of a field's validation failures.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of this family; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class WclMessageResources extends ListResourceBundle {

	/**
	 * Returns the shared static array, which ListResourceBundle reads to build its lookup.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * The VALIDATION_ texts keep numbered placeholders: {0} is the field, and {1} and {2} are the
	 * bounds or the class. Formatted by java.text.MessageFormat with "Age", 1 and 99,
	 * VALIDATION_RANGE reads "FWP0002E The value of field Age must be in the range 1 to 99."
	 */
	private static final Object[][] contents_ = {
		{ "CLASS_DOUBLE", "Double" },
		{ "CLASS_INT", "Integer" },
		{ "CLASS_NUMBER", "Number" },
		{ "CLASS_STRING", "String" },
		{ "CLOSE_TEXT", "Close message" },
		{ "ERROR_ALT_TEXT", "Error message image" },
		{ "ERROR_MSG", "Error" },
		{ "FDA_TEXT_CLOSE_MSG", "Click this link to remove the displayed messages. The screen is refreshed and shows the rest of the content. No data entered on this screen is lost." },
		{ "FDA_TITLE_CLOSE_MSG", "Close message" },
		{ "INFO_ALT_TEXT", "Information message image" },
		{ "INFO_MSG", "Information" },
		{ "UNKNOWN_ALT_TEXT", "Unknown message image" },
		{ "UNKN_MSG", "Unknown" },
		{ "VALIDATION_CLASS", "FWP0005E The value of field {0} must be of class type {1}." },
		{ "VALIDATION_NULL", "FWP0001E Field {0} cannot be empty or hold a null value." },
		{ "VALIDATION_RANGE", "FWP0002E The value of field {0} must be in the range {1} to {2}." },
		{ "VALIDATION_REQUIRED", "FWP0004E Required field {0} cannot be empty or hold a null value." },
		{ "VALIDATION_SIZE", "FWP0003E The value of field {0} must have a length of {1} to {2}." },
		{ "WARNING_ALT_TEXT", "Warning message image" },
		{ "WARNING_MSG", "Warning" },
	};
}

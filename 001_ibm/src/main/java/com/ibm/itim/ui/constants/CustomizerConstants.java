package com.ibm.itim.ui.constants;

/** Constants of the custom form widgets. */
public class CustomizerConstants {

	/** A constraint's message code and the UIMessageResources id of the message shown when a value breaks it. */
	public static final String[][] CONSTRAINT_CODES = {
			{ "REQUIRED", "REQUIRES_INPUT" },
			{ "MIN_LENGTH", "LENGTH_SHOULD_NOT_BELOW" },
			{ "MAX_LENGTH", "LENGTH_SHOULD_NOT_EXCEED" },
			{ "MIN_VALUE", "VALUE_SHOULD_NOT_BELOW" },
			{ "MAX_VALUE", "VALUE_SHOULD_NOT_EXCEED" },
			{ "NUMERIC_ONLY", "IS_NOT_NUMERIC" },
			{ "INTEGER_ONLY", "IS_NOT_INTEGER" },
			{ "REGULAR_EXPRESSION", "CONTAINS_INVALID_CHARS" },
			{ "PASSWORD_MATCH_KEY", "PASSWORD_MATCH_KEY" } };
}

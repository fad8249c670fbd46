package com.ibm.itim.workflow.model.type;

/**
 * Fits values to the columns of the workflow tables.
 */
public class SQLUpdateHelper {

	/** The text cut to at most length characters (null stays null). */
	public static String trimToLength(String text, int length) {
		return text == null || text.length() <= length ? text : text.substring(0, length);
	}

	/** Whether the value fits a plain string column of maxSize characters. */
	public static boolean isSmallValue(String value, int maxSize) {
		return value == null || value.length() <= maxSize;
	}
}

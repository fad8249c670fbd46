package com.ibm.itim.adhocreport.util;

/** Values of a report's user input. */
public class UserInputUtil {

	/** The selection that stands for every value (no one object chosen). */
	public static final String ANY = "*";
}

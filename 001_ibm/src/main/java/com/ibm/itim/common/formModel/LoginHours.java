package com.ibm.itim.common.formModel;

/**
 * Login hours and permission masks, kept as directory bit strings ('0110...'B).
 */
public class LoginHours {

	/** The digits of a bit string value ('0110'B gives 0110); any other text as it is. */
	public static String parseBinaryDigitsOnly(String value) {
		if (value == null)
			return "";
		String v = value.trim();
		if (v.length() >= 3 && v.charAt(0) == '\'' && v.endsWith("'B"))
			return v.substring(1, v.length() - 2);
		return v;
	}
}

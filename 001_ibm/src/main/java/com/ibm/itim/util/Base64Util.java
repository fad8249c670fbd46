package com.ibm.itim.util;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/** Base64 form of a text (its UTF-8 bytes). */
public class Base64Util {

	public static String encode(String value) throws UnsupportedEncodingException {
		return value == null ? null : Base64.getEncoder().encodeToString(value.getBytes("UTF-8"));
	}
}

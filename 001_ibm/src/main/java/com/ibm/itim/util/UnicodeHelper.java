package com.ibm.itim.util;

/** Unicode escapes (backslash u and four hex digits, as in properties files) in text. */
public class UnicodeHelper {

	/** The text with each unicode escape replaced by its character. */
	public static String unEscapeUnicode(String text) {
		if (text == null || text.indexOf("\\u") < 0) {
			return text;
		}
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
				try {
					sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
					i += 5;
					continue;
				} catch (NumberFormatException e) {
					// not an escape: kept as it stands
				}
			} else if (c == '\\' && i + 1 < text.length()) {
				sb.append(c).append(text.charAt(++i));
				continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}

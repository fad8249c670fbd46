package com.ibm.itim.common.formModel;

/** Text put into XML or HTML, its special characters escaped. */
public class TextUtility {

	/** Escapes &amp; &lt; &gt; " and '. */
	public static String escapeSpecialCharacters(String text) {
		return escapeSpecialCharacters(text, true);
	}

	/** Escapes &amp; &lt; &gt;, and " and ' when quotes is true. */
	public static String escapeSpecialCharacters(String text, boolean quotes) {
		if (text == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append(quotes ? "&quot;" : "\""); break;
			case '\'': sb.append(quotes ? "&#39;" : "'"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}

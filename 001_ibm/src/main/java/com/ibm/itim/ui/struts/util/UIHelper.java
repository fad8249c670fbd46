package com.ibm.itim.ui.struts.util;

/** Helpers of the search pages. */
public class UIHelper {

	/** The text typed into a search field as the searches take it: trimmed, "*" (any text) when empty. */
	public static String getAdjustedSearchString(String query) {
		String q = query == null ? "" : query.trim();
		return q.length() == 0 ? "*" : q;
	}
}

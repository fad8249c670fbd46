package com.ibm.itim.ui.customizer.builders.text;

import java.util.List;
import java.util.Locale;

/**
 * Text of the values a full form (a page of its own in a frame) keeps for an attribute: one value
 * a line. The values are plain strings, so the text needs nothing of the locale.
 */
public class FullFormTextBuilder extends SimpleTextBuilder {

	public FullFormTextBuilder(Locale locale) {
	}

	public String build(List rawValue) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; rawValue != null && i < rawValue.size(); i++) {
			text.append(i == 0 ? "" : "<br>").append(purgeXMLSpecialChars(String.valueOf(rawValue.get(i))));
		}
		return text.toString();
	}
}

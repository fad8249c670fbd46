package com.ibm.itim.ui.customizer.builders.text;

import java.util.HashMap;
import java.util.List;

/**
 * Builds the read-only text of a form attribute from its values.
 */
public interface TextBuilder {

	/** The text of the values, formatted as HTML. */
	String build(List rawValue);

	/** The raw values as text, by value. */
	HashMap<String, String> buildRaw(List rawValue);
}

package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.builders.text.TextBuilder;

/**
 * The text form of an attribute of a custom form, for pages that show values rather than edit them
 * (compliance review): its name, label and the builder that turns its raw values into text.
 */
public class AuditTextWidget {

	private String name;

	private String label;

	private TextBuilder builder;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public TextBuilder getBuilder() {
		return builder;
	}

	public void setBuilder(TextBuilder builder) {
		this.builder = builder;
	}
}

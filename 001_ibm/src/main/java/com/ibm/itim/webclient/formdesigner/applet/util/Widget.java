package com.ibm.itim.webclient.formdesigner.applet.util;

/**
 * One control a form element can show as (text field, combo box, ...): its name, which is the
 * element name in the form XML, its icon and its tooltip key.
 */
public class Widget {
	private final String name;
	private final String icon;
	private final String tooltip;

	public Widget(String name, String icon, String tooltip) {
		this.name = name;
		this.icon = icon;
		this.tooltip = tooltip;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getTooltip() {
		return tooltip;
	}
}

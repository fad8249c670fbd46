/*
 * Reads a select's name attribute and its option children as beans.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A select widget and its options. */
public class Select extends BaseType {

	public Select(Element element) {
		super(element);
	}

	public String getName() {
		return getAttributeValue("name");
	}

	public int getOptionCount() {
		return getChildCount("option");
	}

	public Option getOption(int index) {
		return (Option) getChild("option", index);
	}

	/**
	 * Replaces the option at the index or, past the last one, appends it; under DOM rules the
	 * given option element is moved into this element.
	 */
	public void setOption(int index, Option option) {
		setChild("option", index, option);
	}
}

/*
 * Reads an innerTable's size and width attributes as raw strings, and its innerRow children as
 * beans.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A table of values inside a form. */
public class InnerTable extends BaseType {

	public InnerTable(Element element) {
		super(element);
	}

	public String getSize() {
		return getAttributeValue("size");
	}

	public String getWidth() {
		return getAttributeValue("width");
	}

	public InnerRow getInnerRow(int index) {
		return (InnerRow) getChild("innerRow", index);
	}

	/**
	 * True only for the text "true" in any case, such as "TRUE"; a missing attribute gives false.
	 */
	public boolean getAttributeBooleanValue(String name) {
		return "true".equalsIgnoreCase(getAttributeValue(name));
	}
}

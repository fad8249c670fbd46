package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** An option of a select: its value attribute and its text. */
public class Option extends BaseType {

	public Option(Element element) {
		super(element);
	}

	public String getValue() {
		return getAttributeValue("value");
	}

	public void setValue(String value) {
		setAttributeValue("value", value);
	}
}

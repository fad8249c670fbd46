/*
 * Reads an input element's attributes, each as the raw string or null when the attribute is
 * absent; size and maxlength are not parsed as numbers here.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** An input widget. */
public class Input extends BaseType {

	public Input(Element element) {
		super(element);
	}

	public String getName() {
		return getAttributeValue("name");
	}

	/** T text, P password, C check box, H hidden. */
	public String getType() {
		return getAttributeValue("type");
	}

	public String getValue() {
		return getAttributeValue("value");
	}

	public String getSize() {
		return getAttributeValue("size");
	}

	public String getMaxlength() {
		return getAttributeValue("maxlength");
	}

	public String getAutocomplete() {
		return getAttributeValue("autocomplete");
	}
}

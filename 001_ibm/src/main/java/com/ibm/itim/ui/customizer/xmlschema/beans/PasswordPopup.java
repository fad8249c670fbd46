/*
 * Reads a passwordPopup element's value and autocomplete attributes as raw strings, each null when
 * the element lacks it.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A password entered twice in a popup. */
public class PasswordPopup extends BaseType {

	public PasswordPopup(Element element) {
		super(element);
	}

	public String getValue() {
		return getAttributeValue("value");
	}

	public String getAutocomplete() {
		return getAttributeValue("autocomplete");
	}
}

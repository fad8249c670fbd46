/*
 * Exposes a tabless form's formElement children as FormElement beans, counted and fetched by index
 * through BaseType's child lookup in document order.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A form without tabs: its form elements. */
public class Form extends BaseType {

	public Form(Element element) {
		super(element);
	}

	public int getFormElementCount() {
		return getChildCount("formElement");
	}

	public FormElement getFormElement(int index) {
		return (FormElement) getChild("formElement", index);
	}
}

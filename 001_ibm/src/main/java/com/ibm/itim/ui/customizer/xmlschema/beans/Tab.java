package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A tab of a tabbed form: its title and form elements. */
public class Tab extends BaseType {

	public Tab(Element element) {
		super(element);
	}

	public BaseType getTitle() {
		return getChild("title", 0);
	}

	public int getFormElementCount() {
		return getChildCount("formElement");
	}

	public FormElement getFormElement(int index) {
		return (FormElement) getChild("formElement", index);
	}
}

package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** The body of a custom form page: one form, or a tabbed form. */
public class Body extends BaseType {

	public Body(Element element) {
		super(element);
	}

	public Form getForm() {
		return (Form) getChild("form", 0);
	}

	public TabbedForm getTabbedForm() {
		return (TabbedForm) getChild("tabbedForm", 0);
	}
}

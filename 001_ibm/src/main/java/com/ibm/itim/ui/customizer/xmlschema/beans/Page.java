package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** The root of a custom form document. */
public class Page extends BaseType {

	public Page(Element element) {
		super(element);
	}

	public Body getBody() {
		return (Body) getChild("body", 0);
	}
}

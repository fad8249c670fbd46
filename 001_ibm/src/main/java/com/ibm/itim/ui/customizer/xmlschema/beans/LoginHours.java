package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** The login-hours widget: its inputs give the orientation and the interval. */
public class LoginHours extends BaseType {

	public LoginHours(Element element) {
		super(element);
	}

	public int getInputCount() {
		return getChildCount("input");
	}

	public Input getInput(int index) {
		return (Input) getChild("input", index);
	}
}

package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A form of its own for a complex attribute: its inputs name its settings (e.g. the objectClass). */
public class SubForm extends BaseType {

	public SubForm(Element element) {
		super(element);
	}

	public int getInputCount() {
		return getChildCount("input");
	}

	public Input getInput(int index) {
		return (Input) getChild("input", index);
	}
}

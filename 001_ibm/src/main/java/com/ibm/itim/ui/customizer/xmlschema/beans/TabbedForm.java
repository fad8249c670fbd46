package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A form in tabs. */
public class TabbedForm extends BaseType {

	public TabbedForm(Element element) {
		super(element);
	}

	public int getTabCount() {
		return getChildCount("tab");
	}

	public Tab getTab(int index) {
		return (Tab) getChild("tab", index);
	}
}

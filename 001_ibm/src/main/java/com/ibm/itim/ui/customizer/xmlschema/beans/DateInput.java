package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A date widget: its selects (a name ending in "time" asks for the time as well). */
public class DateInput extends BaseType {

	public DateInput(Element element) {
		super(element);
	}

	public int getSelectCount() {
		return getChildCount("select");
	}

	public Select getSelect(int index) {
		return (Select) getChild("select", index);
	}
}

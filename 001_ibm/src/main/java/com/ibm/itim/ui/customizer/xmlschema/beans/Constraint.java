package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A constraint on a form element's value: its type and parameters. */
public class Constraint extends BaseType {

	public Constraint(Element element) {
		super(element);
	}

	public String getType() {
		return getAttributeValue("type");
	}

	public int getParameterCount() {
		return getChildCount("parameter");
	}

	/** The text of the constraint's parameters. */
	public String[] getParameter() {
		java.util.List params = getChildrenList("parameter");
		String[] values = new String[params.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((BaseType) params.get(i)).getElementValue();
		return values;
	}
}

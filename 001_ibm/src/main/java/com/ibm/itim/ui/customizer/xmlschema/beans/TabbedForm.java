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

	/** The number of tabs that hold at least one form element. */
	public int getNoneEmptyTabCount() {
		int n = 0;
		for (int i = 0; i < getTabCount(); i++)
			if (getTab(i).getFormElementCount() > 0)
				n++;
		return n;
	}
}

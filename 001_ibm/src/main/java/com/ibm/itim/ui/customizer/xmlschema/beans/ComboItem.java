package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** An item of a search control: its inputs give the settings (e.g. category.*). */
public class ComboItem extends BaseType {

	public ComboItem(Element element) {
		super(element);
	}

	public int getInputCount() {
		return getChildCount("input");
	}

	public Input getInput(int index) {
		return (Input) getChild("input", index);
	}

	public void setSelect(int index, Select select) {
		setChild("select", index, select);
	}
}

package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A search control (searchControl or searchMatch) widget: its combo items. */
public class SearchControl extends BaseType {

	public SearchControl(Element element) {
		super(element);
	}

	public int getComboItemCount() {
		return getChildCount("comboItem");
	}

	public ComboItem getComboItem(int index) {
		return (ComboItem) getChild("comboItem", index);
	}
}

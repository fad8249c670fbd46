package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** An editable text list widget (editableTextList) and its combo items. */
public class EditableTextList extends BaseType {

	public EditableTextList(Element element) {
		super(element);
	}

	public void setComboItem(int index, ComboItem item) {
		setChild("comboItem", index, item);
	}
}

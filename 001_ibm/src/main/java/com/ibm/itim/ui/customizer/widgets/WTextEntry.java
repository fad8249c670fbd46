package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.DisplayableValue;

public class WTextEntry extends com.ibm.psw.wcl.core.form.WTextEntry {

	public static final int WTEXTENTRY_TYPE = getNextAvailableTypeId();

	private DisplayableValue pouch;

	public boolean isOfType(int type) {
		return type == WTEXTENTRY_TYPE || super.isOfType(type);
	}

	/** Holds the chosen value and shows its label. */
	public void setPouch(DisplayableValue value) {
		pouch = value;
		setText(value.getLabel());
	}

	/** The chosen value, or the text typed (as value and label) when none was chosen. */
	public Object getTextValue() {
		return pouch != null ? pouch : new DisplayableValue(getText(), getText());
	}
}

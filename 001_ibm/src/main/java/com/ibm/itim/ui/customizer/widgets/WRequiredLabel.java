package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.markup.WTextComponent;

/**
 * The label of a custom form field: its text.
 */
public class WRequiredLabel extends WTextComponent {

	public WRequiredLabel() {
		super(null);
	}

	public void setLabel(String label) {
		setText(label);
	}

	public String getLabel() {
		return getText();
	}
}

package com.ibm.itim.ui.customizer.widgets;

public class WTextEntry extends com.ibm.psw.wcl.core.form.WTextEntry {

	public static final int WTEXTENTRY_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type) {
		return type == WTEXTENTRY_TYPE || super.isOfType(type);
	}
}

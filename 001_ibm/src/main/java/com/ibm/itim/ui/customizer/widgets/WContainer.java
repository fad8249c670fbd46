package com.ibm.itim.ui.customizer.widgets;

/**
 * The container of the console's custom forms: the library's container with a type of its own, so
 * that searches for message boxes walk only through the form's own containers.
 */
public class WContainer extends com.ibm.psw.wcl.core.WContainer {

	public static final int WCONTAINER_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type) {
		return type == WCONTAINER_TYPE || super.isOfType(type);
	}
}

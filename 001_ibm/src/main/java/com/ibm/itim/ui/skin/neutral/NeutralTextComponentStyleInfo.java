package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * The skinning information (styles, style classes, style IDs, colors,
 * etc.) that defines the look of text components.
 */
public class NeutralTextComponentStyleInfo extends NeutralComponentStyleInfo {

	private static final String COPYRIGHT = "Licensed Materials-Property of IBM\n"
			+ "PS for the Web\n"
			+ "(C)Copyright IBM Corp 2000,2006\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	/**
	 * This method is used to create new instances of the same type.
	 * 
	 * @return the new instance.
	 */
	protected AStyleInfo getNewInstance() {
		return new NeutralTextComponentStyleInfo();
	}

	/**
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
	 */
	public void init() {
		// "txt" is the only descriptor this class creates. This init does not call super.init().
		StyleDescriptor sd = new StyleDescriptor("txt");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "smaller");
		addStyleDescriptor(sd);
	}

	/**
	 * Sets a value that will be used when generating the style tag.
	 */
	public void setStyleValue(String styleName, Object value) {
		// Every value set through this overload goes to "txt" alone.
		setStyleValue("txt", styleName, value);
	}
}

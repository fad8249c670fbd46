/*
 * Holds a single text style under id txt, with a font family and a 10pt size, and routes every
 * two-argument setStyleValue call to that one id.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Unified text style.
 */
public class BaseTextComponentStyleInfo extends BaseComponentStyleInfo {

	private static final String COPYRIGHT =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void init () {

		// init registers only this descriptor and does not invoke the parent's init.
		StyleDescriptor sd = new StyleDescriptor("txt");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "10pt" );
		addStyleDescriptor(sd);
	}
	
	public void setStyleValue(String styleName, Object value) {
		setStyleValue("txt", styleName, value);
	}

	
	protected AStyleInfo getNewInstance() {
		return new BaseTextComponentStyleInfo();
	}
}

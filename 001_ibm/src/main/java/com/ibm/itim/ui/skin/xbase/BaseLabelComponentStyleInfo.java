package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * supports the skin for the BaseLabelComponent.
 */
public class BaseLabelComponentStyleInfo extends BaseComponentStyleInfo {
	private static final String COPYRIGHT = "Exampleco Confidential - OCO Source Materials (C) COPYRIGHT Exampleco 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * super.init() is not called, so lbl1 is the only selector this init adds.
	 */
	public void init() {
		StyleDescriptor sd = new StyleDescriptor("lbl1");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "10pt");
		addStyleDescriptor(sd);
		
	}
	
	/**
	 * Set the value of a style property for all styles associated with it.
	 * @param styleName Name of style e.g. width, height, etc.
	 * @param value Value of style property.
	 */
	public void setStyleValue(String styleName, Object value) {
		// Only lbl1 receives the value, and the parent's setStyleValue is not called.
		setStyleValue("lbl1", styleName, value);
	}

	/**
	 * Creates a new instance of this class.
	 * @see AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance(){
		return new BaseLabelComponentStyleInfo();
	}
}

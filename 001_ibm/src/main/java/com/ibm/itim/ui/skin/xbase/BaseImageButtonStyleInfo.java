/*
 * Builds the style selectors for an image button: init() runs the inherited setup, then registers
 * ib1 with font settings, and ib2 and ib3 with a transparent background and a solid 1px border.
 * setStyleValue(String, Object) pushes one property into all three selectors, and getNewInstance()
 * hands the framework a fresh copy of this class.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * An on the fly conversion of the static
 * css style sheet for the button.
 * This object hold the selectors for
 * BaseImageButton 
 */
public class BaseImageButtonStyleInfo extends ABaseInputComponentStyleInfo {
	private static final String COPYRIGHT = "Exampleco Confidential - OCO Source Materials (C) COPYRIGHT Exampleco 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";  
	public void init() {
		// The inherited selectors are registered before the three below.
		super.init();
		StyleDescriptor sd;
		sd = new StyleDescriptor("ib1");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size","10pt");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("ib2");
		setStyleValue(sd, "font-size", "10pt");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "transparent");
		setStyleValue(sd, "border-style", "solid");
		setStyleValue(sd, "border-color", "#D1D9E8");
		setStyleValue(sd, "border-width", "1px 1px 1px 1px");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("ib3");
		setStyleValue(sd, "font-size", "10pt");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "transparent");
		// ib2 uses one border color for every side, while this four-value form sets top, right,
		// bottom and left in that order: white on top and left, a darker blue on right and bottom.
		setStyleValue(sd, "border-color", "#FFFFFF #82A2CA #82A2CA #FFFFFF");
		setStyleValue(sd, "border-style", "solid");
		setStyleValue(sd, "border-width", "1px 1px 1px 1px");
		addStyleDescriptor(sd);
	}
	/**
	 * The value goes into ib1, ib2 and ib3 only; super.setStyleValue is not called here, so
	 * selectors set up by super.init() keep their own values.
	 */
	public void setStyleValue(String styleName, Object value) {
		setStyleValue("ib1", styleName, value);
		setStyleValue("ib2", styleName, value);
		setStyleValue("ib3", styleName, value);
	}
	/**
	 * Creates a new instance of this class.
	 * @see AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance(){
		return new BaseImageButtonStyleInfo();
	}
}

/*
 * Defines two bordered container styles: "vc2", with bold text on a filled background, and "vc3",
 * with only a border and padding. The generic one-argument setStyleValue is routed to "vc2" alone.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class BaseViewerContributionContainerStyleInfo extends BaseComponentStyleInfo {

	@Override
	public void init() {
		StyleDescriptor sd = new StyleDescriptor("vc2");
		sd.setStyleValue("border", "1px solid #7895BC");
		sd.setStyleValue("background-color", "#d1d9e8");
		sd.setStyleValue("color", "#285078");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("font-weight", "bold");
		// A second color call on the same key, issued after the first.
		sd.setStyleValue("color", "#000000");
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);
		
		sd = new StyleDescriptor("vc3");
		sd.setStyleValue("border", "1px solid #7895BC");
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);
	}

	@Override
	public void setStyleValue(String styleName, Object value) {
		// Only vc2 receives values set through this overload, so vc3 keeps the border and padding
		// from init.
		setStyleValue("vc2", styleName, value);
	}
	
	/**
	 * @return Returns the instance.
	 */
	protected AStyleInfo getNewInstance() {
	   return new BaseViewerContributionContainerStyleInfo(); 
	}
}

/*
 * Sets up a single label style, lbl1, with a sans-serif font list, and sends every two-argument
 * style change to lbl1 alone.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralLabelComponentStyleInfo extends NeutralComponentStyleInfo
{

	private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings\n" + "PS for the Web\n" + "(C)Copyright Acme Holdings 2000,2006\n" + "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Holdings";

	/**
	 * super.init is not called, so lbl1 is the only descriptor this method adds.
	 */
	public void init()
	{
		StyleDescriptor sd = new StyleDescriptor("lbl1");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		addStyleDescriptor(sd);
	}

	public void setStyleValue(String styleName, Object value)
	{
		// The superclass version is not called, so the value is written to lbl1 only.
		setStyleValue(
			"lbl1",
			styleName,
			value);
	}

	protected AStyleInfo getNewInstance()
	{
		return new NeutralLabelComponentStyleInfo();
	}
}

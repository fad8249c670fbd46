/*
 * Adds menu button styles on top of the popup menu styles. After the inherited init it builds
 * btnm1 for the plain button and btnm2 for its mouse-over look. Each is a StyleDescriptor filled
 * through a setStyleValue overload that takes the descriptor, then registered. Both share font,
 * border and a top-aligned, x-repeating button image. btnm2 changes to a white background, blue
 * text and the mouse-over image.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class NeutralMenuButtonStyleInfo extends NeutralPopupMenuStyleInfo
{

	private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings\n" + "PS for the Web\n" + "(C)Copyright Acme Holdings 2000,2006\n" + "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Holdings";

	public void init()
	{

		super.init();

		StyleDescriptor sd = new StyleDescriptor("btnm1");
		// Values go straight into the local descriptor through this overload, so these calls do
		// not pass through the two-argument override below.
		setStyleValue(sd, "font-size", "90%");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "#E8E8E8");
		setStyleValue(sd, "border", "1px solid #000000");
		setStyleValue(sd, "background-position", "top");
		setStyleValue(sd, "background-repeat", "repeat-x");
		setStyleValue(
			sd,
			"background-image",
			new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUTTON"));
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("btnm2");
		setStyleValue(sd, "font-size", "90%");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(sd, "color", "#003399");
		setStyleValue(sd, "background-color", "#FFFFFF");
		setStyleValue(sd, "border", "1px solid #000000");
		setStyleValue(sd, "background-position", "top");
		setStyleValue(sd, "background-repeat", "repeat-x");
		setStyleValue(
			sd,
			"background-image",
			new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BUTTON_MOUSE_OVER"));
		addStyleDescriptor(sd);

		// Registered with no size strings, unlike the sized images in the other style infos here.
		setImageValue("IMG_BUTTON_MENU_ARROW", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUTTON_MENU_ARROW"));
	}

	public void setStyleValue(String styleName, Object value)
	{
		// Forwards to the popup menu styles first, then writes the same value into both btnm1 and
		// btnm2, so the two button states stay alike.
		super.setStyleValue(styleName, value);
		setStyleValue("btnm1", styleName, value);
		setStyleValue("btnm2", styleName, value);
	}

	protected AStyleInfo getNewInstance()
	{
		return new NeutralMenuButtonStyleInfo();
	}

}

package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * The on the fly conversion of the static
 * css style sheets for the BaseMenuButton component.
 */

public class BaseMenuButtonStyleInfo extends BasePopupMenuStyleInfo {
	private static final String COPYRIGHT = "Exampleco Confidential - OCO Source Materials (C) COPYRIGHT Exampleco 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public void init() {
		// Popup menu selectors come from the parent init first, and btnm1 and btnm2 are added
		// after them.
		super.init();
		StyleDescriptor sd;

		sd = new StyleDescriptor("btnm1");
		sd.setStyleValue("font-size", "10pt");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(sd, "background-color", "#FFFFFF");
		setStyleValue(sd, "border-top-width", "1px");
		setStyleValue(sd, "border-style", "solid");
		setStyleValue(sd, "border-right-width", "1px");
		setStyleValue(sd, "border-bottom-width", "1px");
		setStyleValue(sd, "border-left-width", "1px");
		// CSS order top, right, bottom, left: #8CB1D1 on top and left, #336699 on right and
		// bottom. btnm2 uses #8CB1D1 on all four sides.
		setStyleValue(sd, "border-color", "#8CB1D1 #336699 #336699 #8CB1D1");
		// Both the background color and this image are set. Where the image is opaque, it is drawn
		// over the color.
		setStyleValue(sd, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources","IMG_BUTTON_MOUSE_OVER"));
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("btnm2");
		sd.setStyleValue("font-size", "10pt");
		setStyleValue(sd, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(sd, "color", "#FFFFFF");
		setStyleValue(sd, "background-color", "#6C90C1");
		setStyleValue(sd, "border-color", "#8CB1D1 #8CB1D1 #8CB1D1 #8CB1D1");
		setStyleValue(sd, "border-style", "solid");
		setStyleValue(sd, "border-top-width", "1px");
		setStyleValue(sd, "border-right-width", "1px");
		setStyleValue(sd, "border-bottom-width", "1px");
		setStyleValue(sd, "border-left-width", "1px");
		addStyleDescriptor(sd);

		// Registered without the two size strings that the other images in this package pass.
		this.setImageValue("IMG_BUTTON_MENU_ARROW",
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources",
						"IMG_BUTTON_MENU_ARROW"));
	}

	/**
	 * Set the value of a style property for all styles associated with it.
	 * 
	 * @param styleName
	 *            Name of style e.g. width, height, etc.
	 * @param value
	 *            Value of style property.
	 */
	public void setStyleValue(String styleName, Object value) {
		// The popup menu selectors get the value through the parent first, then btnm1 and btnm2.
		super.setStyleValue(styleName, value);
		this.setStyleValue("btnm1", styleName, value);
		this.setStyleValue("btnm2", styleName, value);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @see AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance() {
		return new BaseMenuButtonStyleInfo();
	}
}

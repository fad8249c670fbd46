/*
 * Styles a marquee strip. init runs the inherited setup first, then fills ids mq1 to mq6 through
 * the three-argument setStyleValue (style id, property, value), then registers the corner and
 * blank images. mq2 shows the northwest corner image pinned at the left top and not repeated. The
 * two-argument setStyleValue copies one property onto all six ids as well as onto the inherited
 * styles.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

public class NeutralMarqueeStyleInfo extends NeutralComponentStyleInfo
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings\n" + "PS for the Web\n" + "(C)Copyright Acme Holdings 2000,2006\n" + "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Holdings";

	public void init()
	{
		// Called before the mq ids are filled, so where an id and property are set both there and
		// below, the value below is written last.
		super.init();
		String id = "mq1";
		setStyleValue(id, "position", "relative");
		setStyleValue(id, "border-bottom", "solid #989898 1px");

		id = "mq2";
		setStyleValue(id, "background-repeat", "no-repeat");
		setStyleValue(id, "background-position", "left top");
		setStyleValue(
			id,
			"background-image",
			new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MARQUEE_NORTHWEST_CORNER"));

		id = "mq3";
		setStyleValue(id, "background-color", "#e0e0e0");
		setStyleValue(id, "border-top", "solid #ffffff 1px");

		id = "mq4";
		setStyleValue(id, "position", "relative");
		setStyleValue(id, "padding", "3px");

		// mq5 is a black, clipped, non-wrapping box with darker top and left borders than bottom
		// and right. mq6 starts at zero width and zero offsets with relative placement.
		id = "mq5";
		setStyleValue(id, "background-color", "#000000");
		setStyleValue(id, "border-top", "solid #808080 1px");
		setStyleValue(id, "border-bottom", "solid #d0d0c8 1px");
		setStyleValue(id, "border-left", "solid #808080 1px");
		setStyleValue(id, "border-right", "solid #d0d0c8 1px");
		setStyleValue(id, "position", "relative");
		setStyleValue(id, "white-space", "nowrap");
		setStyleValue(id, "overflow", "hidden");

		id = "mq6";
		setStyleValue(id, "color", "#f8c830");
		setStyleValue(id, "position", "relative");
		setStyleValue(id, "width", "0px");
		setStyleValue(id, "top", "0px");
		setStyleValue(id, "left", "0px");

		// The corner image and its right-to-left twin share the sizes 16 and 28. IMG_BLANK here is
		// 1 by 1 from this bundle, while the viewport registers a 2 by 2 one from the base bundle.
		setImageValue(
			"IMG_MARQUEE_NORTHWEST_CORNER",
			new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MARQUEE_NORTHWEST_CORNER"),
			"16",
			"28");
		setImageValue(
			"IMG_MARQUEE_NORTHWEST_CORNER_RTL",
			new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_MARQUEE_NORTHWEST_CORNER_RTL"),
			"16",
			"28");
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK"), "1", "1");

	}

	/**
	 * Sets a style value on the inherited styles and on each of the
	 * marquee styles mq1 to mq6.
	 * 
	 * @param styleName name of the style.
	 * @param value value to give that style.
	 */
	public void setStyleValue(String styleName, Object value)
	{
		// The inherited styles are updated first, then mq1 through mq6, each with the same name
		// and value.
		super.setStyleValue(styleName, value);
		setStyleValue("mq1", styleName, value);
		setStyleValue("mq2", styleName, value);
		setStyleValue("mq3", styleName, value);
		setStyleValue("mq4", styleName, value);
		setStyleValue("mq5", styleName, value);
		setStyleValue("mq6", styleName, value);
	}

	protected AStyleInfo getNewInstance()
	{
		return new NeutralMarqueeStyleInfo();
	}
}

/*
 * Registers style descriptors for the titlebar and subtitlebar cells and text, then records the
 * left, right and middle titlebar images as named image values. init builds each descriptor in
 * turn and adds it. The right-justified text styles are made by copying the matching
 * left-justified descriptor through copyStyleDescriptor, then changing only text-align.
 * getNewInstance hands back a fresh object of this class without running init.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.util.Iterator;

/**
 * Style information for the titlebar and subtitlebar of the neutral skin.
 * The title text styles are drawn over the titlebar middle image, the
 * left and right images are set as image values.
 */
public class NeutralTitlebarStyleInfo extends AStyleInfo implements IWccSkinConstants {

	private static final String COPYRIGHT = "Licensed Materials-Property of IBM\nPS for the Web\n(C)Copyright IBM Corp 2000,2006\nAll rights reserved\n" +
	"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	public void init()
	{
		// sd is reused for every descriptor, so each one must be passed to addStyleDescriptor
		// before sd is pointed at the next new one.
		StyleDescriptor sd;
		
		// TLT1 - titlebar image cell
		sd = new StyleDescriptor("tlt1");
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "10px");
        // Every 23px-high cell built in this method uses this same middle image as its background,
        // except tlt10.
        sd.setStyleValue("background-image", 		"url(/itim/console/html/images/titlebar_middle.gif)");
		addStyleDescriptor(sd);
		
		// TLT2 - title text (left justified)
		sd = new StyleDescriptor("tlt2");
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "100%");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "smaller");
		sd.setStyleValue("font-weight", "bold");
		sd.setStyleValue("color", "#FFFFFF");
		sd.setStyleValue("text-align", "left");
		sd.setStyleValue("padding-top", "0px");
		sd.setStyleValue("padding-right", "0px");
		sd.setStyleValue("padding-bottom", "0px");
		sd.setStyleValue("padding-left", "5px");
        sd.setStyleValue("background-image", 		"url(/itim/console/html/images/titlebar_middle.gif)");
		addStyleDescriptor(sd);

		// Kept so tlt3 can start from tlt2's values; the copy must come after all of tlt2's values
		// are set, because later changes to tlt2 are not carried into tlt3.
		StyleDescriptor srcSd = sd;

		// TLT3 - title text (right justified)
		sd = new StyleDescriptor("tlt3");
			// Copies all twelve tlt2 keys, including background-image and padding; after the
			// override, tlt3 differs only in text-align right and its other eleven values equal
			// tlt2's.
			copyStyleDescriptor(srcSd, sd);
				sd.setStyleValue("text-align", "right");
				// Clearing the reference leaves sd as the only handle on the descriptor; srcSd is
				// assigned again before its next use, for tlt8.
				srcSd = null;

		addStyleDescriptor(sd);

		// TLT4 - titlebar image cell
		sd = new StyleDescriptor("tlt4");
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "5px");
        sd.setStyleValue("background-image", 		"url(/itim/console/html/images/titlebar_middle.gif)");
		addStyleDescriptor(sd);

		// TLT5 - titlebar image cell with padding
		sd = new StyleDescriptor("tlt5");
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "20px");
		sd.setStyleValue("background-image", 		"url(/itim/console/html/images/titlebar_middle.gif)");
		sd.setStyleValue("padding-left", 		"2px");
		sd.setStyleValue("padding-right", 		"2px");
		addStyleDescriptor(sd);

		// TLT6 - titlebar image cell
		sd = new StyleDescriptor("tlt6");
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "10px");
        sd.setStyleValue("background-image", 		"url(/itim/console/html/images/titlebar_middle.gif)");
		addStyleDescriptor(sd);

		// TLT7 - subtitle text (left justified)
		sd = new StyleDescriptor("tlt7");
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "100%");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "smaller");
		sd.setStyleValue("font-weight", "bold");
		sd.setStyleValue("color", "#FFFFFF");
		sd.setStyleValue("text-align", "left");
		sd.setStyleValue("padding-top", "0px");
		sd.setStyleValue("padding-right", "0px");
		sd.setStyleValue("padding-bottom", "0px");
		sd.setStyleValue("padding-left", "5px");
        sd.setStyleValue("background-image", 		"url(/itim/console/html/images/titlebar_middle.gif)");
		addStyleDescriptor(sd);

		// Same pattern as tlt2 and tlt3: tlt7 must be complete before it is copied.
		srcSd = sd;

		// TLT8 - subtitle text (right justified)
		sd = new StyleDescriptor("tlt8");
			// tlt8 ends up as tlt7 with right alignment, keeping tlt7's font, colour, padding and
			// background image.
			copyStyleDescriptor(srcSd, sd);
				sd.setStyleValue("text-align", "right");
				srcSd = null;

		addStyleDescriptor(sd);

		// TLT10 - bordered cell
		sd = new StyleDescriptor("tlt10");
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "16px");
		sd.setStyleValue("color", "#285078");
		sd.setStyleValue("background-color", "#CAD4E6");
		sd.setStyleValue("border-color", "#FFFFFF");

		sd.setStyleValue("border-style", "solid");
		sd.setStyleValue("border-top-width", "1px");
		sd.setStyleValue("border-right-width", "0px");
		sd.setStyleValue("border-bottom-width", "0px");
		sd.setStyleValue("border-left-width", "0px");

		addStyleDescriptor(sd);

		// TLT9 - titlebar image cell
		sd = new StyleDescriptor("tlt9");
		// tlt9 repeats tlt4's values: 23px high, 5px wide, with the middle-image background.
		sd.setStyleValue("height", "23px");
		sd.setStyleValue("width", "5px");
       sd.setStyleValue("background-image", 		"url(/itim/console/html/images/titlebar_middle.gif)");
		addStyleDescriptor(sd);

		// The subtitlebar reuses the titlebar's left and right images; a background image is set
		// only under the titlebar key.
		setImageValue("IMG_TITLEBAR_FOREGROUND_RIGHT", "/itim/console/html/images/titlebar_right.gif");
		setImageValue("IMG_TITLEBAR_FOREGROUND_LEFT", "/itim/console/html/images/titlebar_left.gif");
		setImageValue("IMG_TITLEBAR_BACKGROUND", "/itim/console/html/images/titlebar_middle.gif");
		setImageValue("IMG_SUBTITLEBAR_FOREGROUND_RIGHT", "/itim/console/html/images/titlebar_right.gif");
		setImageValue("IMG_SUBTITLEBAR_FOREGROUND_LEFT", "/itim/console/html/images/titlebar_left.gif");

	}
	
	/**
	 * Returns a new, uninitialized instance of this class; it holds none of the descriptors or
	 * images above until its init is called.
	 */
	protected AStyleInfo getNewInstance()
	{
		NeutralTitlebarStyleInfo neutralSkin = new NeutralTitlebarStyleInfo();
		return (AStyleInfo)neutralSkin;
	}


	/**
	 * Copies each style key of src onto target with setStyleValue, overwriting any value target
	 * already holds under the same key; an empty source leaves target unchanged. Keys are cast to
	 * String, so a non-String key would throw ClassCastException.
	 */
	private void copyStyleDescriptor(StyleDescriptor src, StyleDescriptor target) {
		Iterator it = src.getAllStyles();
		String key;
		while(it.hasNext()) {
			key = (String)it.next();
			target.setStyleValue(key, src.getStyleValue(key));
		}
	}


}

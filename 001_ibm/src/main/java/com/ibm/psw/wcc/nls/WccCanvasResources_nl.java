/*
 * Holds the Dutch texts for the task canvas: alt text for three title-bar buttons, each paired
 * with an image path, and names for the canvas and title-bar areas. The public constants are the
 * keys, each equal to its own name. contents_ maps them to the values that ResourceBundle returns
 * when this bundle's base name is loaded for a Dutch locale.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_nl extends ListResourceBundle {
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
			"PS for the Web\n" +
			"(C)Copyright IBM Corp 2000,2005\n" +
			"All rights reserved\n" +
			"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	//Bundle name
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

	// message and tool tip text
	public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
	public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
	public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
	public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
	public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
	public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";
	public static final String TASK_AREA = "TASK_AREA";
	public static final String TOP_AREA = "TOP_AREA";
	public static final String BOTTOM_AREA = "BOTTOM_AREA";
	public static final String TITLEBAR_AREA = "TITLEBAR_AREA";

	public static final String CANVAS_AREAS = "CANVAS_AREAS";
	public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
	public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

	public Object[][] getContents() { return contents_; }

	/**
	 * The final pair maps the empty key to an empty string, so a lookup of "" through this bundle
	 * yields "" instead of a MissingResourceException. Each new pair needs a key not already in
	 * the table, because when a key repeats, the later pair replaces the earlier one during
	 * loading.
	 */
	private static final Object[][] contents_ = {

		{ IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif" },
		{ ALT_TEXT_CLOSE_BUTTON, "Taak sluiten" },

		{ IMG_UA_BUTTON, "/wcc/images/tlt5.gif" },
		{ ALT_TEXT_UA_BUTTON, "Taakassistent afbeelden of verbergen" },

		{ IMG_FDA_BUTTON, "/wcc/images/tlt6.gif" },
		{ ALT_TEXT_FDA_BUTTON, "Veldbeschrijvingen afbeelden of verbergen" },

		{ TASK_AREA, "Werkgebied" },

		{ TOP_AREA, "Canvasgebied bovenaan" },

		{ BOTTOM_AREA, "Canvasgebied onderaan" },

		{ TITLEBAR_AREA, "Gebied van titelbalk" },

		{ CANVAS_AREAS, "Canvasgebieden" },
		{ TITLEBAR_AREAS, "Gebieden van titelbalk" },
		{ LEFT_TITLE_AREA, "Extra gebied voor titelbalk" },

		{ "", "" }  // dummy entry
	};
}

/*
 * Supplies Czech alt text and image paths for three title-bar buttons, plus names for canvas and
 * title-bar areas, as a ListResourceBundle. ResourceBundle fetches the pairs from getContents once
 * and then answers getString or getObject by key. Each public constant's value equals its name,
 * and that constant is the row's key in contents_.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * This is the Czech message bundle for Canvas content.
 * 
 * 
 */
public class WccCanvasResources_cs extends ListResourceBundle
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft" + "\n"
			+ "PS for the Web" + "\n" + "(C)Copyright Examplesoft 2000,2005" + "\n" + "All rights reserved" + "\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	/**
	 * Base name; the _cs suffix makes this class the Czech candidate in ResourceBundle's locale
	 * search.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

	public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";

	public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";

	public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";

	public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";

	public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";

	public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";

	// Constants for supported area modes
	public static final String TASK_AREA = "TASK_AREA";

	/**
	 * Area keys, like TASK_AREA above, map to Czech area names rather than to image paths.
	 */
	public static final String TOP_AREA = "TOP_AREA";

	public static final String BOTTOM_AREA = "BOTTOM_AREA";

	public static final String TITLEBAR_AREA = "TITLEBAR_AREA";

	public static final String CANVAS_AREAS = "CANVAS_AREAS";

	public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";

	public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

	/**
	 * ListResourceBundle throws NullPointerException while loading this table if any key or value
	 * is null.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}

	/**
	 * Image rows hold site-relative GIF paths, and each IMG key is followed by its ALT_TEXT row.
	 * The closing row is kept by ListResourceBundle as an ordinary entry under the empty-string
	 * key.
	 */
	private static final Object[][] contents_ = {
			// Locale: cs - Czech

			{ IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif" }, { ALT_TEXT_CLOSE_BUTTON, "Zavřít úlohu" },
			{ IMG_UA_BUTTON, "/wcc/images/tlt5.gif" }, { ALT_TEXT_UA_BUTTON, "Zobrazení nebo skrytí asistenta úloh" },
			{ IMG_FDA_BUTTON, "/wcc/images/tlt6.gif" },
			{ ALT_TEXT_FDA_BUTTON, "Zobrazení nebo skrytí popisů polí" },
			{ TASK_AREA, "Oblast práce" }, { TOP_AREA, "Horní oblast canvas" },
			{ BOTTOM_AREA, "Dolní oblast canvas" }, { TITLEBAR_AREA, "Oblast titulkového řádku" },
			{ CANVAS_AREAS, "Oblasti Canvas" }, { TITLEBAR_AREAS, "Oblasti titulkového řádku" },{ LEFT_TITLE_AREA ,"Oblast titulkového řádku navíc"},
			// End of messages
			{ "", "" }

	};

}

/*
 * Provides Hebrew text for an image viewer's overview title and Go button, and alt text for its
 * pan, zoom, resize, fit-to-viewport and mouse-mode controls. Callers look up entries by the key
 * constants. getContents hands the key/value table to ListResourceBundle, which builds its lookup
 * map from it the first time a key is requested.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_iw extends ListResourceBundle {

	/**
	 * Returns the shared static table, not a copy, so callers must treat it as read-only.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}

	/**
	 * Taken from the base bundle class when this class loads, so it follows that class's fully
	 * qualified name and, unlike a literal, is not a compile-time constant.
	 */
	public static final String BUNDLENAME 	= WclImageViewerResources.class.getName();

	public static final String TEXT_OVERVIEW_TITLE = 	"TEXT_OVERVIEW_TITLE";
	public static final String BTN_GO = 				"BTN_GO";
	public static final String ALT_TAG_BTN_GO = 		"ALT_TAG_BTN_GO";
	public static final String ALT_TAG_PAN_NORTH = 		"ALT_TAG_PAN_NORTH";
	public static final String ALT_TAG_PAN_SOUTH = 		"ALT_TAG_PAN_SOUTH";
	public static final String ALT_TAG_PAN_EAST = 		"ALT_TAG_PAN_EAST";
	public static final String ALT_TAG_PAN_WEST = 		"ALT_TAG_PAN_WEST";
	public static final String ALT_TAG_PAN_NORTH_EAST =	"ALT_TAG_PAN_NORTH_EAST";
	public static final String ALT_TAG_PAN_NORTH_WEST =	"ALT_TAG_PAN_NORTH_WEST";
	public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
	public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
	public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
	public static final String ALT_TAG_ZOOM_IN = 		"ALT_TAG_ZOOM_IN";
	public static final String ALT_TAG_ZOOM_OUT = 		"ALT_TAG_ZOOM_OUT";
	public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
	public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
	public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
	public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
	public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";

	/**
	 * Each row pairs a key with its text. ListResourceBundle throws a NullPointerException for a
	 * null key or value when it loads the table, and if a key is repeated only the later row is
	 * kept.
	 */
	private static final Object contents_[][] =
	{
		{ TEXT_OVERVIEW_TITLE,		"סקירה כללית"},
		{ BTN_GO, 					"קדימה"},
		{ ALT_TAG_BTN_GO, 			"ביצוע הפעולה שנבחרה"},
		{ ALT_TAG_PAN_NORTH,		"מיקוד צפונה"},
		{ ALT_TAG_PAN_SOUTH,		"מיקוד דרומה"},
		{ ALT_TAG_PAN_EAST,			"מיקוד מזרחה"},
		{ ALT_TAG_PAN_WEST,			"מיקוד מערבה"},
		{ ALT_TAG_PAN_NORTH_EAST,	"מיקוד צפון מזרחה"},
		{ ALT_TAG_PAN_NORTH_WEST,	"מיקוד צפון מערבה"},
		{ ALT_TAG_PAN_SOUTH_EAST,  	"מיקוד דרום מזרחה"},
		{ ALT_TAG_PAN_SOUTH_WEST,  	"מיקוד דרום מערבה"},
		{ ALT_TAG_RESIZE_GRAPPLE,	"שינוי גודל חלון תצוגה"},
		{ ALT_TAG_ZOOM_IN,			"זום פנימה"},
		{ ALT_TAG_ZOOM_OUT,			"זום החוצה"},
		{ ALT_TAG_FIT_TO_VIEWPORT,	"התאמת תוכן לחלון התצוגה"},
		{ ALT_TAG_PAN_MOUSE_MODE,	"מצב עכבר למיקוד"},
		{ ALT_TAG_ZOOM_MOUSE_MODE,	"מצב עכבר לזום"},
		{ ALT_TAG_SELECT_MOUSE_MODE, "מצב עכבר לבחירה"},
		{ ALT_TAG_INFO_AREA_TOGGLE, "מיתוג נראות אזור תמיכה"},

	};

}

/*
 * Holds Greek canvas texts and the paths of canvas button images as a ListResourceBundle keyed by
 * the public constants below, each of which equals its own name. getContents hands the static
 * table to the ResourceBundle base class, which turns it into a map on first lookup. Later lookups
 * by key then return the Greek text or the path string.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * WccCanvasResources_el is a Resource Bundle class that stores the Greek WCC
 * Resources information (canvas).
 */
public class WccCanvasResources_el extends ListResourceBundle 
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor Inc 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

	/**
	 * Button entries come in pairs: an IMG_ key that gives the image path and an ALT_TEXT_ key
	 * that gives its Greek alternative text.
	 */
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
	
	private static final Object[][] contents_ = {
		{ IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif" },
		{ ALT_TEXT_CLOSE_BUTTON, "Κλείσιμο εργασίας" },
		{ IMG_UA_BUTTON, "/wcc/images/tlt5.gif" },
		{ ALT_TEXT_UA_BUTTON, "Εμφάνιση ή απόκρυψη του βοηθού εργασιών" },
		{ IMG_FDA_BUTTON, "/wcc/images/tlt6.gif" },
		{ ALT_TEXT_FDA_BUTTON, "Εμφάνιση ή απόκρυψη περιγραφών πεδίων" },
		{ TASK_AREA, "Περιοχή εργασίας" },
		{ TOP_AREA, "Πάνω περιοχή φόντου" },
		{ BOTTOM_AREA, "Κάτω περιοχή φόντου" },
		{ TITLEBAR_AREA, "Περιοχή γραμμής τίτλου" },
		{ CANVAS_AREAS, "Περιοχές φόντου" },
	 	{ TITLEBAR_AREAS, "Περιοχές γραμμής τίτλου" },
		{ LEFT_TITLE_AREA, "Πρόσθετη περιοχή γραμμής τίτλου" },
	{ "", "" } };

	/**
	 * Returns the same static array on each call rather than a copy; if a key appears twice, the
	 * lookup map keeps the later pair's value.
	 */
	public Object[][] getContents() 
	{
		return contents_;
	}
}

/*
 * Provides Japanese labels and image paths for canvas controls and areas through
 * ListResourceBundle. Public constants name the keys, and each key equals its own text.
 * getContents returns the static contents_ table that pairs those keys with values. The framework
 * builds its lookup from that table, so callers get a label by passing a constant to getString.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Canvas resource bundle - Japanese.
 */
public class WccCanvasResources_ja extends ListResourceBundle {//NO18N

	/**
	 * Private notice string; it is not listed in contents_, so a bundle lookup never returns it.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";//$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Family base name: getBundle with this name and a Japanese locale adds _ja when it searches
	 * candidates, and so selects this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";//NO18N
	

	/**
	 * IMG_ keys map to paths under /wcc/images/, and each has an ALT_TEXT_ key of the same stem,
	 * e.g. IMG_CLOSE_BUTTON gives /wcc/images/tlt4.gif and ALT_TEXT_CLOSE_BUTTON gives its escaped
	 * text.
	 */
	public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON"; //$NON-NLS-1$
	public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON"; //$NON-NLS-1$
	public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON"; //$NON-NLS-1$
	/**
	 * Its value mixes Latin-script words with escaped Japanese characters in one string.
	 */
	public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON"; //$NON-NLS-1$
	public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";  //$NON-NLS-1$
	public static final String ALT_TEXT_FDA_BUTTON =  "ALT_TEXT_FDA_BUTTON"; //$NON-NLS-1$ 
	public static final String TASK_AREA = "TASK_AREA"; //$NON-NLS-1$
	public static final String TOP_AREA = "TOP_AREA"; //$NON-NLS-1$
	public static final String BOTTOM_AREA = "BOTTOM_AREA"; //$NON-NLS-1$
	/**
	 * TITLEBAR_AREA and TITLEBAR_AREAS are separate keys that map to the same escaped text, so
	 * editing one value leaves the other as it was.
	 */
	public static final String TITLEBAR_AREA = "TITLEBAR_AREA"; //$NON-NLS-1$
	public static final String CANVAS_AREAS = "CANVAS_AREAS"; //$NON-NLS-1$
	public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS"; //$NON-NLS-1$
	public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA"; //$NON-NLS-1$
	

	//-----------------------------------------------------------------------
	public Object[][] getContents()
	//-----------------------------------------------------------------------
	{
	   // Hands back the static array, not a copy; a row whose key or value is null would make
	   // ListResourceBundle throw NullPointerException when it loads the table.
	   return contents_;
	}

	//-----------------------------------------------------------------------
	private static final Object[][] contents_  = {

		//  keys                                value
		// ----------------------------------------------------

		//---------------------------------------------------------------------
		// BEGIN DEFINITION HERE
		//---------------------------------------------------------------------

		{IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif"},
		{ALT_TEXT_CLOSE_BUTTON, "\u30bf\u30b9\u30af\u306e\u30af\u30ed\u30fc\u30ba"},
		{IMG_UA_BUTTON, "/wcc/images/tlt5.gif"},
		{ALT_TEXT_UA_BUTTON, "Task Assistant \u306e\u8868\u793a\u307e\u305f\u306f\u975e\u8868\u793a"},
		{IMG_FDA_BUTTON, "/wcc/images/tlt6.gif"},
		{ALT_TEXT_FDA_BUTTON, "\u30d5\u30a3\u30fc\u30eb\u30c9\u8a18\u8ff0\u306e\u8868\u793a\u307e\u305f\u306f\u975e\u8868\u793a"},
		{TASK_AREA, "\u4f5c\u696d\u57df"},
		{TOP_AREA, "\u4e0a\u90e8\u30ad\u30e3\u30f3\u30d0\u30b9\u30fb\u30a8\u30ea\u30a2"},
		{BOTTOM_AREA, "\u4e0b\u90e8\u30ad\u30e3\u30f3\u30d0\u30b9\u30fb\u30a8\u30ea\u30a2"},
		{TITLEBAR_AREA, "\u30bf\u30a4\u30c8\u30eb\u30fb\u30d0\u30fc\u30fb\u30a8\u30ea\u30a2"},
		{CANVAS_AREAS, "\u30ad\u30e3\u30f3\u30d0\u30b9\u30fb\u30a8\u30ea\u30a2"},
		{TITLEBAR_AREAS, "\u30bf\u30a4\u30c8\u30eb\u30fb\u30d0\u30fc\u30fb\u30a8\u30ea\u30a2"},
		{LEFT_TITLE_AREA, "\u30a8\u30af\u30b9\u30c8\u30e9\u30fb\u30bf\u30a4\u30c8\u30eb\u30fb\u30d0\u30fc\u30fb\u30a8\u30ea\u30a2"},
		

		//---------------------------------------------------------------------
		// END DEFINITION HERE
		//---------------------------------------------------------------------


		//-------------------------------------------------------------------
		//  do not touch anything after this
		//-------------------------------------------------------------------
		{"",""} //$NON-NLS-1$

	};



}

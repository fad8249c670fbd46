/*
 * Maps portfolio image keys to GIF paths, and frame titles and alt text to escaped Japanese, for a
 * Japanese locale as a ListResourceBundle. Key constants equal their own names. getContents passes
 * the static contents_ table to the framework, and getString with a constant returns its paired
 * value.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Portfolio resource bundle - Japanese.
 */
public class WccPortfolioResources_ja extends ListResourceBundle {//NO18N

	/**
	 * Private notice string outside contents_, so no lookup can return it.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";//$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Base name; getBundle adds _ja for a Japanese locale and lands on this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";//NO18N
	

	// CONSTANTS
	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED"; //$NON-NLS-1$
	/**
	 * The collapsed-node image has two direction keys with separate files, por8.gif for
	 * left-to-right and por9.gif for right-to-left, so the key chosen decides which file is
	 * returned.
	 */
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT"; //$NON-NLS-1$
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT"; //$NON-NLS-1$
	public static final String IMG_SPACER = "IMG_SPACER";    //$NON-NLS-1$
	/**
	 * The open and close images exist here only as _LTR keys; this bundle defines no right-to-left
	 * variant for them.
	 */
	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR"; //$NON-NLS-1$
	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";  //$NON-NLS-1$
	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";  //$NON-NLS-1$
	/**
	 * From here down, keys map to escaped Japanese titles and alt text rather than paths.
	 */
	public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE"; //$NON-NLS-1$
	public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";   //$NON-NLS-1$
	public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE"; //$NON-NLS-1$
	public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE"; //$NON-NLS-1$
	public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT"; //$NON-NLS-1$
	public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT"; //$NON-NLS-1$
	/**
	 * The row for this key is the last in contents_, with no empty sentinel row and no comma after
	 * it, so a row added below it needs a comma first.
	 */
	public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT"; //$NON-NLS-1$
	

	//-----------------------------------------------------------------------
	public Object[][] getContents()
	//-----------------------------------------------------------------------
	{
	   // Returns the shared static array; ListResourceBundle copies its rows into a map on first
	   // lookup, where a later row with a duplicate key would replace the earlier one.
	   return contents_;
	}

	//-----------------------------------------------------------------------
	private static final Object[][] contents_  = {

		//  keys                                value
		// ----------------------------------------------------

		//---------------------------------------------------------------------
		// BEGIN DEFINITION HERE
		//---------------------------------------------------------------------

		{IMG_NODE_EXPANDED, "/wcc/images/por7.gif"},
		{IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"},
		{IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"},
		{IMG_SPACER, "/wcc/images/por10.gif"},
		{IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif"},
		{IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif"},
		{IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif"},
		{DEFAULT_AUX_AREA_TITLE, "\u73fe\u884c\u30bf\u30b9\u30af"},
		{TOP_AREA_FRAME_TITLE, "\u4e0a\u90e8\u30a8\u30ea\u30a2"},
		{BOTTOM_AREA_FRAME_TITLE, "\u4e0b\u90e8\u30a8\u30ea\u30a2"},
		{TASK_ENTRIES_FRAME_TITLE, "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30b9\u30af"},
		{OPEN_PORTFOLIO_ALT_TEXT, "\u30bf\u30b9\u30af\u30fb\u30ea\u30b9\u30c8\u306e\u8868\u793a"},
		{CLOSE_PORTFOLIO_ALT_TEXT, "\u30bf\u30b9\u30af\u30fb\u30ea\u30b9\u30c8\u306e\u975e\u8868\u793a"},
		{LOCK_PORTFOLIO_ALT_TEXT, "\u30bf\u30b9\u30af\u30fb\u30ea\u30b9\u30c8\u306e\u30ed\u30c3\u30af"}
		//---------------------------------------------------------------------
		// END DEFINITION HERE
		//---------------------------------------------------------------------
	};



}

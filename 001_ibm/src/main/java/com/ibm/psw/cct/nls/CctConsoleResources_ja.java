/*
 * Supplies Japanese console text and image paths through the standard ListResourceBundle
 * mechanism. Each public constant is a key whose value equals its own name. getContents hands the
 * framework the static contents_ table, which pairs those keys with image paths or escaped
 * Japanese text. A call such as getString(TOOLBAR_PAGE_TITLE) returns the second column of the
 * matching row.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * This is the Japanese message catalog for the console.
 */
public class CctConsoleResources_ja extends ListResourceBundle {//NO18N

	/**
	 * Notice text kept as a private constant; it is not a row in contents_, so no bundle lookup
	 * returns it.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";//$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Base name without the _ja suffix: ResourceBundle.getBundle(BUNDLENAME, Locale.JAPANESE) adds
	 * _ja to this name among its candidates, which resolves to this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";//NO18N
	

	/**
	 * Key for a path under /cct/images/ rather than display text; the value is a plain String, so
	 * getString returns the path unchanged.
	 */
	public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON"; //$NON-NLS-1$
	public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON"; //$NON-NLS-1$
	public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE"; //$NON-NLS-1$
	public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE"; //$NON-NLS-1$
	/**
	 * Each key constant needs a first-column entry in contents_; a key with no row makes getString
	 * throw MissingResourceException unless a bundle further up the parent chain supplies it.
	 */
	public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE"; //$NON-NLS-1$	
	public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE"; //$NON-NLS-1$
	public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE"; //$NON-NLS-1$
	public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE"; //$NON-NLS-1$
	


	//-----------------------------------------------------------------------
	// DEFINITION OF MESSAGE KEYS AND MESSAGES FOR JAPANESE LOCALE
	//-----------------------------------------------------------------------

	//-----------------------------------------------------------------------
	public Object[][] getContents()
	//-----------------------------------------------------------------------
	{
	   // Returns the shared static array itself, not a copy; ListResourceBundle reads it once into
	   // its lookup table on first access, so rows changed afterwards are not seen by later
	   // lookups.
	   return contents_;
	}

	//-----------------------------------------------------------------------
	private static final Object[][] contents_  = {

		//  keys                                value
		// ----------------------------------------------------

		//---------------------------------------------------------------------
		// BEGIN DEFINITION HERE
		//---------------------------------------------------------------------

		{IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif"},
		{ALT_TEXT_SIGN_OUT_BUTTON, "\u30b5\u30a4\u30f3\u30aa\u30d5"},
		{TOOLBAR_PAGE_TITLE, "\u30c4\u30fc\u30eb\u30d0\u30fc"},
		{PORTFOLIO_CANVAS_PAGE_TITLE, "\u30dd\u30fc\u30c8\u30d5\u30a9\u30ea\u30aa\u3068\u30ad\u30e3\u30f3\u30d0\u30b9\u30fb\u30a8\u30ea\u30a2"}, 
		{RELOAD_PAGE_TITLE, "\u30b3\u30f3\u30bd\u30fc\u30eb\u518d\u30ed\u30fc\u30c9\u30fb\u30da\u30fc\u30b8"}, //$NON-NLS-1$
		{TASK_MANAGER_TITLE, "\u30bf\u30b9\u30af\u30fb\u30de\u30cd\u30fc\u30b8\u30e3\u30fc"},
		{BANNER_AREA_TITLE, "\u30d7\u30ed\u30c0\u30af\u30c8\u30fb\u30d0\u30ca\u30fc\u30fb\u30a8\u30ea\u30a2"},
		{PORTFOLIO_AREA_TITLE, "\u30dd\u30fc\u30c8\u30d5\u30a9\u30ea\u30aa\u30fb\u30a8\u30ea\u30a2"}, 

		//---------------------------------------------------------------------
		// END DEFINITION HERE
		//---------------------------------------------------------------------


		//-------------------------------------------------------------------
		//  do not touch anything after this
		//-------------------------------------------------------------------
		{"",""} //$NON-NLS-1$

	};



}

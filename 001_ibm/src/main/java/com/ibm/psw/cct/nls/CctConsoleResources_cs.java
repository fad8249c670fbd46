/*
 * Supplies Czech text and image paths for console page titles and the sign-out button through
 * Java's ListResourceBundle. ResourceBundle calls getContents and builds its key lookup from the
 * returned pairs. Each public constant holds its own name as its value and is also the key of its
 * row in contents_, so a lookup by constant finds that row.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

/**
 * This is the Czech message bundle for the Console.
 * 
 * 
 */
public class CctConsoleResources_cs extends ListResourceBundle
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft" + "\n"
			+ "PS for the Web" + "\n" + "(C)Copyright Examplesoft 2000,2005" + "\n" + "All rights reserved" + "\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	/**
	 * Base name without a locale suffix; ResourceBundle's locale search adds _cs to reach this
	 * class for Czech.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

	public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";

	public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";

	public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";

	public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";

	public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";

	public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";

	public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";

	public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

	/**
	 * Returns the shared static table itself, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}

	/**
	 * Each row is a key and a value; if a key appeared twice, only the later value would survive
	 * loading.
	 */
	private static final Object[][] contents_ = {
			// Locale: cs - Czech

			{ IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif" }, { ALT_TEXT_SIGN_OUT_BUTTON, "Odhlásit" },
			{ TOOLBAR_PAGE_TITLE, "Panel nástrojů" }, { PORTFOLIO_CANVAS_PAGE_TITLE, "Portfolio a oblast Canvas" },
			{ RELOAD_PAGE_TITLE, "Stránka znovuzavedení konzole" }, { TASK_MANAGER_TITLE, "Správce úloh" },
			{ BANNER_AREA_TITLE, "Oblast banneru produktu" }, { PORTFOLIO_AREA_TITLE, "Oblast portofolia" },

			// End of messages
			{ "", "" }

	};

}

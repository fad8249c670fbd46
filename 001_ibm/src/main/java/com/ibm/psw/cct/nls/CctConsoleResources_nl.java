/*
 * Supplies the Dutch console strings and one image path as a ListResourceBundle. Each public
 * constant is a lookup key whose value equals its own name, and the contents_ table pairs every
 * key with its text. Callers fetch values through ResourceBundle, using the base name in
 * BUNDLENAME and a Dutch locale.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_nl extends ListResourceBundle {
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
			"PS for the Web\n" +
			"(C)Copyright IBM Corp 2000,2005\n" +
			"All rights reserved\n" +
			"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	//Bundle name
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

	/* ****************************************
	 * Messages
	 ***************************************** */

	public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";
	public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";

	public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
	public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";
	public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
	public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
	
	public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
	public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

	/**
	 * ListResourceBundle calls this when the bundle is first searched and copies the pairs into
	 * its own table. A null key or value in contents_ would make that load fail with
	 * NullPointerException.
	 */
	public Object[][] getContents() { return contents_; }

	private static final Object[][] contents_ = {

		{ IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif" },
		{ ALT_TEXT_SIGN_OUT_BUTTON, "Afmelden" },

		{ TOOLBAR_PAGE_TITLE, "Werkbalk" },
		{ PORTFOLIO_CANVAS_PAGE_TITLE, "Gebied met portfolio en canvas" },
		{ RELOAD_PAGE_TITLE, "Pagina voor opnieuw laden van console" },
		{ TASK_MANAGER_TITLE, "Taakbeheer" },
		
		{ BANNER_AREA_TITLE, "Gebied voor productbanner"},
		{ PORTFOLIO_AREA_TITLE, "Portfoliogebied"},

		{ "", "" }  // dummy entry
	};
}

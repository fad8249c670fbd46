/*
 * Holds the console's default display strings and sign-out image path as a list resource bundle.
 * Each key has a public constant, so callers look values up by the same names the table uses. Its
 * image path starts with a slash, whereas the skin bundles use relative paths.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources extends ListResourceBundle {

	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	/** The resource bundle name */
	public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources";

	/** Resource keys */
	public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";
	/**
	 * Alt text for the sign-out image, giving the button a readable label.
	 */
	public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";
	public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
	public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";
	public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
	public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
	public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
	public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";

	/**
	 * Hands back the static table directly; ListResourceBundle builds its lookup from these key
	 * and value pairs.
	 */
	@Override
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * The array of resource keys and values.
	 */
	private static final Object[][] contents_ = {

			{ IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif" },
			{ ALT_TEXT_SIGN_OUT_BUTTON, "Sign Off" },
			{ TOOLBAR_PAGE_TITLE, "Toolbar" },
			{ PORTFOLIO_CANVAS_PAGE_TITLE, "Portfolio and Canvas Area" },
			{ RELOAD_PAGE_TITLE, "Console reload page" },
			{ TASK_MANAGER_TITLE, "Task Manager" },
			{ BANNER_AREA_TITLE, "Product Banner Area" },
			{ PORTFOLIO_AREA_TITLE, "Portfolio Area" },
			{ "", "" } };
}

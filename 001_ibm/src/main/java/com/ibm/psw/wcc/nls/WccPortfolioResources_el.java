/*
 * Maps portfolio keys to Greek frame titles, alternative texts and image paths as a
 * ListResourceBundle. Each public constant equals its own name and is the key used with getString
 * or getObject. getContents hands the contents_ table to the base class, which builds its lookup
 * map from it on first access. A key not listed here falls through to a parent bundle, if the
 * lookup chain has one.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * WccPortfolioResources_el is a Resource Bundle class that stores the Greek WCC
 * Resources information.
 */
public class WccPortfolioResources_el extends ListResourceBundle {
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor Inc 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";

	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";

	/**
	 * Collapsed-node images are kept separately for left-to-right and right-to-left layouts, so
	 * each direction resolves to a different path.
	 */
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";

	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";

	public static final String IMG_SPACER = "IMG_SPACER";

	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";

	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";

	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

	public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";

	public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";

	public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";

	public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

	public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";

	public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";

	public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

	/**
	 * Image rows come back as plain path strings, the same as text rows; every row must stay a
	 * {String key, value} pair for the lookup map to build.
	 */
	private static final Object[][] contents_ = {
		{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
		{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif" },
		{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif" },
		{ IMG_SPACER, "/wcc/images/por10.gif" },
		{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
		{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
		{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },
		{ DEFAULT_AUX_AREA_TITLE, "Πρόσφατες εργασίες" },
		{ TOP_AREA_FRAME_TITLE, "Πάνω περιοχή" },
		{ BOTTOM_AREA_FRAME_TITLE, "Κάτω περιοχή" },
		{ TASK_ENTRIES_FRAME_TITLE, "Εργασίες εφαρμογής" },
		{ OPEN_PORTFOLIO_ALT_TEXT, "Εμφάνιση λίστας εργασιών" },
		{ CLOSE_PORTFOLIO_ALT_TEXT, "Απόκρυψη λίστας εργασιών" },
	{ LOCK_PORTFOLIO_ALT_TEXT, "Κλείδωμα λίστας εργασιών" } };

	public Object[][] getContents() {
		return contents_;
	}
}

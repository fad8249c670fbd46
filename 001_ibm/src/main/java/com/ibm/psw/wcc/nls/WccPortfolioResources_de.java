/*
 * German (de) ListResourceBundle holding image paths, frame titles and alt texts for the portfolio
 * area, each looked up by a public String constant whose value equals its own name. ResourceBundle
 * calls getContents once when it builds its lookup, so getString(key) returns the paired value
 * afterwards.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_de extends ListResourceBundle {
	private static final String COPYRIGHT = "Licensed Materials-Property of Acme Works\nPS for the Web\n(C)Copyright Acme Works 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Works";
	/**
	 * Base name only; getBundle adds the locale suffix and reaches this class for German.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
	/**
	 * The collapsed-node image exists in two forms, one for each reading direction, mapping to
	 * por8 and por9.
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

	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Unlike the neighbouring bundles this table has no empty pair, so getString("") here throws
	 * MissingResourceException unless a parent bundle defines that key; for example,
	 * getString(IMG_PORTFOLIO_LOCK) returns "/wcc/images/por13.gif".
	 */
	private static final Object[][] contents_ = {

			{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
			{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif" },
			{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif" },
			{ IMG_SPACER, "/wcc/images/por10.gif" },
			{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
			{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
			{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },
			{ DEFAULT_AUX_AREA_TITLE, "Letzte Tasks" },
			{ TOP_AREA_FRAME_TITLE, "Oberer Bereich" },
			{ BOTTOM_AREA_FRAME_TITLE, "Unterer Bereich" },
			{ TASK_ENTRIES_FRAME_TITLE, "Anwendungstasks" },
			{ OPEN_PORTFOLIO_ALT_TEXT, "Taskliste anzeigen" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "Taskliste verdecken" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "Taskliste sperren" }

	};

}

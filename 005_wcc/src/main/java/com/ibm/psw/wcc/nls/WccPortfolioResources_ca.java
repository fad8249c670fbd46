package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Catalan variant of the portfolio bundle, mapping image keys to site-relative GIF paths and
 * frame-title and alt-text keys to display strings. Keys it lacks would come from the base bundle
 * through the usual parent chain, but it defines every key the base bundle defines.
 */
public class WccPortfolioResources_ca extends ListResourceBundle {

	/**
	 * Not a bundle entry; no row in contents_ refers to it.
	 */
	private static final String COPYRIGHT = "IBM Licensed Internal Code (See Note)\n(C) Copyright IBM Corporation 1990-2009\nProperty of IBM. All rights reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGeneral Services Administration Automatic Data\nProcessing Schedule Contract with IBM Corporation.\nNote: The designation 'Internal Code' is used on\npanels to refer to 'Licensed Internal Code'.";

	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
	
	/**
	 * Each constant's value equals its own name, so these strings serve directly as the lookup
	 * keys.
	 */
	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
	/**
	 * Two collapsed-node images, one for each reading direction, with distinct paths.
	 */
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
	public static final String IMG_SPACER = "IMG_SPACER";
	/**
	 * Open and close images exist only in a left-to-right form; the lock image has no direction.
	 */
	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";
	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

	/**
	 * Keys for the titles of page areas and frames.
	 */
	public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";
	public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
	public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
	public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

	/**
	 * Keys for the alternate text of the portfolio open, close and lock images.
	 */
	public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";
	public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
	public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

	@Override
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Image paths are the same as in the base bundle, so only the text rows differ by locale.
	 */
	private static final Object[][] contents_ = {
			{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
			{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif" },
			{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif" },
			{ IMG_SPACER, "/wcc/images/por10.gif" },
			{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
			{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
			{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },			
			{ DEFAULT_AUX_AREA_TITLE, "Tasques recents" },
			{ TOP_AREA_FRAME_TITLE, "\u00C0rea superior" },
			{ BOTTOM_AREA_FRAME_TITLE, "\u00C0rea inferior" },
			{ TASK_ENTRIES_FRAME_TITLE, "Tasques d'aplicaci\u00F3" },

			{ OPEN_PORTFOLIO_ALT_TEXT, "Mostra llista de tasques" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "Oculta llista de tasques" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "Bloca llista de tasques"} };
}

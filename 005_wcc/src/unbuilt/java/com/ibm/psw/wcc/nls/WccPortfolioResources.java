/*
 * Default portfolio bundle, used when no locale variant supplies a key. It maps image keys to GIF
 * paths under /wcc/images and title and alt-text keys to English strings. Locale variants such as
 * the Catalan one reuse these paths and replace only the text.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources extends ListResourceBundle {

	/**
	 * Kept out of contents_, so it never appears as a bundle key.
	 */
	private static final String COPYRIGHT = "IBM Licensed Internal Code (See Note)\n(C) Copyright IBM Corporation 1990-2009\nProperty of IBM. All rights reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGeneral Services Administration Automatic Data\nProcessing Schedule Contract with IBM Corporation.\nNote: The designation 'Internal Code' is used on\npanels to refer to 'Licensed Internal Code'.";

	/**
	 * Base name without a locale suffix; whatever locale is passed to the lookup, the parent chain
	 * ends at this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";

	/**
	 * Image keys whose values are absolute paths beginning with /wcc/images.
	 */
	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
	public static final String IMG_SPACER = "IMG_SPACER";
	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";
	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

	/**
	 * Keys for frame and area titles, looked up as display text.
	 */
	public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";
	public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
	public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
	public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

	/**
	 * Alt-text keys, one for each of the open, close and lock portfolio images.
	 */
	public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";
	public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
	public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

	/**
	 * Returns the static table as is; the library builds its lookup map from it on first use.
	 */
	@Override
	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
			{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
			{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif" },
			{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif" },
			{ IMG_SPACER, "/wcc/images/por10.gif" },
			{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
			{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
			{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },
			{ DEFAULT_AUX_AREA_TITLE, "Recent Tasks" },
			{ TOP_AREA_FRAME_TITLE, "Top area" },
			{ BOTTOM_AREA_FRAME_TITLE, "Bottom area" },
			{ TASK_ENTRIES_FRAME_TITLE, "Application tasks" },

			{ OPEN_PORTFOLIO_ALT_TEXT, "Show Task List" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "Hide Task List" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "Lock Task List" } };
}

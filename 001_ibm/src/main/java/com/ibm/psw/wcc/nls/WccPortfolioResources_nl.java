/*
 * Supplies the Dutch portfolio resources: image paths for tree nodes, the spacer and the portfolio
 * open, close and lock controls, a default auxiliary-area title, frame titles and alt text for the
 * portfolio images. Key constants equal their own names, and contents_ pairs each one with its
 * value, which ResourceBundle returns for this bundle's base name under a Dutch locale.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_nl extends ListResourceBundle {
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
			"PS for the Web\n" +
			"(C)Copyright IBM Corp 2000,2005\n" +
			"All rights reserved\n" +
			"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	//Bundle name
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";

	/***********************************************************************************
	 * messages
	 *
	 **********************************************************************************/
	// Portfolio images
	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
	/**
	 * Collapsed nodes have separate left-to-right and right-to-left images, while the expanded
	 * node has a single image.
	 */
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
	public static final String IMG_SPACER = "IMG_SPACER";

	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";
	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

	public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";
	
	// frame names
	public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
	public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
	public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

	// tool tips for images
	public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";
	/**
	 * These keys give the alt text for the images keyed by IMG_PORTFOLIO_OPEN_LTR,
	 * IMG_PORTFOLIO_CLOSE_LTR and IMG_PORTFOLIO_LOCK.
	 */
	public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
	public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

	public Object[][] getContents() { return contents_; }

	/**
	 * Unlike the other tables here, this one has no empty-key pair, so a lookup of "" finds
	 * nothing in this bundle and falls back to a parent bundle or throws MissingResourceException.
	 * The trailing comma after the last pair is legal Java and adds no row.
	 */
	private static final Object[][] contents_ = {

		{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
		{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT , "/wcc/images/por8.gif" },
		{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT , "/wcc/images/por9.gif" },
		{ IMG_SPACER, "/wcc/images/por10.gif" },

		{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
		{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
		{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },

		{ DEFAULT_AUX_AREA_TITLE, "Recente taken" },
		
		{ TOP_AREA_FRAME_TITLE, "Gebied bovenaan" },
		{ BOTTOM_AREA_FRAME_TITLE, "Gebied onderaan" },
		{ TASK_ENTRIES_FRAME_TITLE, "Toepassingstaken" },

		{ OPEN_PORTFOLIO_ALT_TEXT, "Takenlijst afbeelden" },
		{ CLOSE_PORTFOLIO_ALT_TEXT, "Takenlijst verbergen" },
		{ LOCK_PORTFOLIO_ALT_TEXT, "Takenlijst vergrendelen" },
	};
}

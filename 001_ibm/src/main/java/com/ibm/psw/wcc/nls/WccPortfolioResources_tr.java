/*
 * Gives the Turkish strings and images for the portfolio. These are image paths for tree nodes and
 * for the portfolio open, close and lock controls, along with frame titles and alt texts. Lookup
 * goes through ResourceBundle.getBundle with BUNDLENAME and a Turkish locale, after which
 * ListResourceBundle builds its map from getContents on the first request.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_tr extends ListResourceBundle
{
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

	
	

	/**
	 * Returns contents_ as is, with no copy. A null key or a null value in the array would make
	 * ListResourceBundle throw a NullPointerException when it first loads.
	 */
	public Object[][] getContents()
	{
		return contents_;
	};

	/** Bundle name is the fully qualifies class name (can be used dynamically) */
	public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";

	/* Constants for the Tree icons */

	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
	/**
	 * Collapsed nodes have separate images for left-to-right and right-to-left layouts, while
	 * IMG_NODE_EXPANDED has a single image for both.
	 */
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
	public static final String IMG_SPACER = "IMG_SPACER";

	/**
	 * The open and close images carry an LTR suffix and have no right-to-left counterpart among
	 * these keys. The lock image has no direction suffix.
	 */
	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";
	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

    /**
     * Constant string for the title of the auxiliary portfolio.
     **/
    public static final String DEFAULT_AUX_AREA_TITLE   =    "DEFAULT_AUX_AREA_TITLE";
    /**
     * The frame title keys map to plain text. The OPEN_, CLOSE_ and LOCK_ alt text keys below
     * match the three portfolio images above, in the same order.
     */
    public static final String TOP_AREA_FRAME_TITLE     =    "TOP_AREA_FRAME_TITLE";
    public static final String BOTTOM_AREA_FRAME_TITLE  =    "BOTTOM_AREA_FRAME_TITLE";
    public static final String TASK_ENTRIES_FRAME_TITLE =    "TASK_ENTRIES_FRAME_TITLE";
    public static final String OPEN_PORTFOLIO_ALT_TEXT  =    "OPEN_PORTFOLIO_ALT_TEXT";
    public static final String CLOSE_PORTFOLIO_ALT_TEXT =    "CLOSE_PORTFOLIO_ALT_TEXT";
    public static final String LOCK_PORTFOLIO_ALT_TEXT =   "LOCK_PORTFOLIO_ALT_TEXT";

	/** Array of name/value pairs of keys and values (non-uniform) **/
	private static final Object[][] contents_ =
		{
			{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
			{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif" },
			{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif" },
			{ IMG_SPACER, "/wcc/images/por10.gif" },
			{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
			{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
			{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },
            { DEFAULT_AUX_AREA_TITLE,   "En Son Görevler"},
            { TOP_AREA_FRAME_TITLE,     "Üst alan"                   },
            { BOTTOM_AREA_FRAME_TITLE,  "Alt alan"                },
            { TASK_ENTRIES_FRAME_TITLE, "Uygulama görevleri" },
            { OPEN_PORTFOLIO_ALT_TEXT,  "Görev Listesini Göster"},
            { CLOSE_PORTFOLIO_ALT_TEXT, "Görev Listesini Gizle"},
            { LOCK_PORTFOLIO_ALT_TEXT, "Görev Listesini Kilitle"},
	};

}

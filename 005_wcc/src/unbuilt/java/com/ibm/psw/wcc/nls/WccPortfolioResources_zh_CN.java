package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * NLS Class WccPortfolioResources_zh_CN<br/>
 */
public class WccPortfolioResources_zh_CN extends ListResourceBundle
{
    private static final String COPYRIGHT =
        "Example Vendor Licensed Internal Code (See Note)\n" +
        "(C) Copyright Example Vendor 1990-2009\n" +
        "Property of Example Vendor. All rights reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "General Services Administration Automatic Data\n" +
        "Processing Schedule Contract with Example Vendor.\n" +
        "Note: The designation 'Internal Code' is used on\n" +
        "panels to refer to 'Licensed Internal Code'.";

	/**
	 * Shared base name. getBundle uses it with a zh_CN locale to reach this class. A zh_HK or
	 * zh_TW locale never falls back to this class, because the lookup drops only the country and
	 * then tries zh and the base bundle.
	 */
	public static final String BUNDLENAME="com.ibm.psw.wcc.nls.WccPortfolioResources";

/**
	*	This image will be displayed on the collapse/expand button when it
	*	is in the state that will expand itself to the section on visible.
	*/
	public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";

/**
	*	This image will be displayed on the collapse/expand button of
	*	the collapsed section in the site where text reads from left to right.
	*/
	public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";

/**
	*	This image will be displayed on the collapse/expand button of
	*	the collapsed section in the site where text reads from right to left.
	*/
	public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";

	/**
	 * The image paths are identical in all locale classes. They are looked up by the same keys as
	 * the text, so each path is read through the bundle like any other value.
	 */
	public static final String IMG_SPACER = "IMG_SPACER";

	public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";

	public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";

	public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

	public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";

	public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
	
	public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
	
	public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

	/**
	 * The Chinese text values below are kept as Unicode escapes. The compiler reads them before
	 * parsing, so the source encoding does not matter.
	 */
	public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";
	
	public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
	
	public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

/**
 * Contents field contains mapping mappings from message key
 * to message value, which is locale specific.
 */
	private static final Object[][] contents_ = {
			{ IMG_NODE_EXPANDED, "/wcc/images/por7.gif" },
			{ IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"},
			{ IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"},
			{ IMG_SPACER, "/wcc/images/por10.gif" },
			{ IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
			{ IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" },
			{ IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },
			{ DEFAULT_AUX_AREA_TITLE, "\u6700\u65b0\u4efb\u52a1" },
			{ TOP_AREA_FRAME_TITLE, "\u9876\u90e8\u533a\u57df" },
			{ BOTTOM_AREA_FRAME_TITLE, "\u5e95\u90e8\u533a\u57df" },
			{ TASK_ENTRIES_FRAME_TITLE, "\u5e94\u7528\u7a0b\u5e8f\u4efb\u52a1" },
			{ OPEN_PORTFOLIO_ALT_TEXT, "\u663e\u793a\u4efb\u52a1\u5217\u8868" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "\u9690\u85cf\u4efb\u52a1\u5217\u8868" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "\u9501\u5b9a\u4efb\u52a1\u5217\u8868" }
	};


	/** 
	* getContents returns the array containing resources
	* Note this override the getContents in java.util.ListResourceBundle
	* and is required for the ResourceBundles 
	* @return Object[][] contains the resources
	* 
	*/
	@Override
	public Object[][] getContents() {
	  // ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
	  // table. Later edits to the array have no effect. A null key or value causes
	  // NullPointerException at that point. A repeated key keeps the later entry.
	  return contents_;
	}
}

package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * NLS Class WccPortfolioResources_zh_HK<br/>
 */
public class WccPortfolioResources_zh_HK extends ListResourceBundle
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
	 * Shared base name. For a zh_HK locale getBundle resolves to this class and never to zh_CN. If
	 * this class is missing, the lookup goes on to zh and then the base bundle.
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
	 * Key strings equal their constant names and must match the keys in every other locale bundle.
	 * A key missing here falls through to the parent bundle's value.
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
	 * The text values below are Unicode escapes and differ from the zh_CN bundle, so each of the
	 * two files has to be edited on its own.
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
			{ DEFAULT_AUX_AREA_TITLE, "\u6700\u8fd1\u4f5c\u696d" },
			{ TOP_AREA_FRAME_TITLE, "\u9802\u7aef\u5340\u57df" },
			{ BOTTOM_AREA_FRAME_TITLE, "\u5e95\u7aef\u5340\u57df" },
			{ TASK_ENTRIES_FRAME_TITLE, "\u61c9\u7528\u7a0b\u5f0f\u4f5c\u696d" },
			{ OPEN_PORTFOLIO_ALT_TEXT, "\u986f\u793a\u4f5c\u696d\u6e05\u55ae" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "\u96b1\u85cf\u4f5c\u696d\u6e05\u55ae" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "\u9396\u5b9a\u4f5c\u696d\u6e05\u55ae" }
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
	  // Read once by ListResourceBundle on the first lookup, then served from its own table. Later
	  // changes to the array are ignored. Any null key or value throws NullPointerException on
	  // that lookup. A duplicated key keeps its later value.
	  return contents_;
	}
}

package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * NLS Class WccPortfolioResources_sk<br/>
 */
public class WccPortfolioResources_sk extends ListResourceBundle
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
	 * The base name must not carry the "_sk" suffix: getBundle appends the locale part itself. For
	 * an sk_SK locale it tries sk_SK first, then this class, then the base bundle.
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
	 * Key constants are plain strings equal to their own names. Callers may pass either the
	 * constant or the literal, so the two must stay equal. The key must also stay the same in
	 * every locale file.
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
	 * The accented letters in the values below are Unicode escapes, not raw characters. This keeps
	 * the text intact whatever encoding the source is compiled with.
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
			{ DEFAULT_AUX_AREA_TITLE, "Najnov\u0161ie \u00falohy" },
			{ TOP_AREA_FRAME_TITLE, "Horn\u00e1 oblas\u0165" },
			{ BOTTOM_AREA_FRAME_TITLE, "Spodn\u00e1 oblas\u0165" },
			{ TASK_ENTRIES_FRAME_TITLE, "\u00dalohy aplik\u00e1ci\u00ed" },
			{ OPEN_PORTFOLIO_ALT_TEXT, "Zobrazi\u0165 zoznam \u00faloh" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "Skry\u0165 zoznam \u00faloh" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "Uzamkn\u00fa\u0165 zoznam \u00faloh" }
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
	  // Returns the same static array on every call. ListResourceBundle reads it only on the first
	  // lookup and then serves keys from its own table. A null key or value throws
	  // NullPointerException on that first lookup. A duplicate key keeps the value listed later.
	  return contents_;
	}
}

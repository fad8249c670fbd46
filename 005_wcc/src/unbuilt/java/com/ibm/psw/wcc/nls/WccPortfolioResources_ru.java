package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * NLS Class WccPortfolioResources_ru<br/>
 */
public class WccPortfolioResources_ru extends ListResourceBundle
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
	 * Base name shared by every locale class. getBundle adds "_ru" for a Russian locale, so
	 * renaming this class or changing the suffix breaks that lookup without any error. The lookup
	 * silently falls back to the base bundle.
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
	 * Image paths match those in every other locale bundle; only the text entries below are
	 * translated. A path change has to be made in each bundle, or locales will show different
	 * images.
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
	 * The text values in the contents below are written as Unicode escapes. The compiler turns
	 * them into characters before parsing, so the file means the same under any source encoding.
	 * Keep new text in the same form.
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
			{ DEFAULT_AUX_AREA_TITLE, "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0435 \u0437\u0430\u0434\u0430\u0447\u0438" },
			{ TOP_AREA_FRAME_TITLE, "\u0412\u0435\u0440\u0445\u043d\u044f\u044f \u043e\u0431\u043b\u0430\u0441\u0442\u044c" },
			{ BOTTOM_AREA_FRAME_TITLE, "\u041d\u0438\u0436\u043d\u044f\u044f \u043e\u0431\u043b\u0430\u0441\u0442\u044c" },
			{ TASK_ENTRIES_FRAME_TITLE, "\u0417\u0430\u0434\u0430\u0447\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439" },
			{ OPEN_PORTFOLIO_ALT_TEXT, "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0441\u043f\u0438\u0441\u043e\u043a \u0437\u0430\u0434\u0430\u0447" },
			{ CLOSE_PORTFOLIO_ALT_TEXT, "\u0421\u043a\u0440\u044b\u0442\u044c \u0441\u043f\u0438\u0441\u043e\u043a \u0437\u0430\u0434\u0430\u0447" },
			{ LOCK_PORTFOLIO_ALT_TEXT, "\u0417\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0441\u043f\u0438\u0441\u043e\u043a \u0437\u0430\u0434\u0430\u0447" }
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
	  // Called once by ListResourceBundle on the first getObject or getString, which builds a
	  // lookup table from these pairs. Every pair needs a non-null key and value, or that first
	  // call throws NullPointerException. When a key repeats, the later value replaces the earlier
	  // one.
	  return contents_;
	}
}

/*
 * Supplies zh_CN values for the portfolio bundle, with image paths, frame titles and ALT text all
 * in one table. The image entries are server paths rather than translated text, so each locale's
 * table can point at its own images while lookups still go through the same keys. ResourceBundle
 * builds its lookup map from getContents on first use.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_zh_CN extends ListResourceBundle 
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\nPS for the Web\n" +
		"(C)Copyright IBM Corp 2000,2005\nAll rights reserved\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure " +
		"restricted by GSA ADP Schedule Contract w/IBM Corp";

    public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
    /**
     * The collapsed-node image has a left-to-right key and a right-to-left key, and each maps to
     * its own path.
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
     * Base name for ResourceBundle.getBundle; with a zh_CN locale the lookup resolves to this
     * class through its suffix and falls back to a parent bundle for any key that is not listed
     * here.
     */
    static public final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
//
// This is the list of attributes for the ResourceBundle
//
    public Object[][] getContents() 
	{
		// Returns the static table itself; if a key appeared twice in it, only one of its values
		// would survive in the bundle's lookup map.
		return contents_;
    }

    /* ZH-CN Strings */
    private static final Object[][] contents_={
	/* portfolio images */
	{IMG_NODE_EXPANDED,					    "/wcc/images/por7.gif"},
	{IMG_NODE_COLLAPSED_LEFT_TO_RIGHT,      "/wcc/images/por8.gif"},
	{IMG_NODE_COLLAPSED_RIGHT_TO_LEFT,      "/wcc/images/por9.gif"},
	{IMG_SPACER,                            "/wcc/images/por10.gif"}, 
	{IMG_PORTFOLIO_OPEN_LTR,                "/wcc/images/por11.gif"},
	{IMG_PORTFOLIO_CLOSE_LTR,               "/wcc/images/por12.gif"},
	{IMG_PORTFOLIO_LOCK,                    "/wcc/images/por13.gif"},

	/* frame titles */
	{DEFAULT_AUX_AREA_TITLE,        "\u6700\u8fd1\u7684\u4efb\u52a1"},
	{TOP_AREA_FRAME_TITLE,          "\u9876\u90e8\u533a\u57df"}, 
	{BOTTOM_AREA_FRAME_TITLE,       "\u5e95\u90e8\u533a\u57df"},
	{TASK_ENTRIES_FRAME_TITLE,      "\u5e94\u7528\u7a0b\u5e8f\u4efb\u52a1"}, 

	/* ALT text */
	{OPEN_PORTFOLIO_ALT_TEXT,       "\u663e\u793a\u4efb\u52a1\u5217\u8868"},
	{CLOSE_PORTFOLIO_ALT_TEXT,      "\u9690\u85cf\u4efb\u52a1\u5217\u8868"},
	{LOCK_PORTFOLIO_ALT_TEXT,       "\u9501\u5b9a\u4efb\u52a1\u5217\u8868"} 

	};
}

/*
 * Maps the portfolio component's keys to tree-node and button image paths, alt text for the open,
 * close and lock buttons, and titles for its frames and auxiliary area. The image values name por7
 * to por13, the same files as in the base skin table, but with a leading slash. Unlike the other
 * tables in this package, contents_ has no trailing empty-key row.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Resource strings used by the Portfolio component
 */

public class WccPortfolioResources extends ListResourceBundle
{
	private static final String COPYRIGHT = 
                                          "Licensed Materials-Property of IBM\n"
                                        + "PS for the Web\n"
                                        + "(C)Copyright IBM Corp 2000,2006\n"
                                        + "All rights reserved\n"
                                        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
    
    /**
     * One image key for the expanded state and one collapsed key per text direction, mapped to
     * por8 for left-to-right and por9 for right-to-left.
     */
    public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
    public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
    public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
    /**
     * IMG_SPACER names por10, the same file both skin tables use for IMG_PORTFOLIO_NODE_SPACER.
     */
    public static final String IMG_SPACER ="IMG_SPACER";
    public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
    public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";
    public static final String IMG_PORTFOLIO_LOCK="IMG_PORTFOLIO_LOCK";
    public static final String DEFAULT_AUX_AREA_TITLE="DEFAULT_AUX_AREA_TITLE";
    public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
    public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
    public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";
    public static final String OPEN_PORTFOLIO_ALT_TEXT ="OPEN_PORTFOLIO_ALT_TEXT";
    public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
    public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";
    
    public Object[][] getContents()
    	{ return contents_; }

    /**
     * A key listed twice keeps its later row; any key not listed, including the empty string,
     * throws MissingResourceException.
     */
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
        { LOCK_PORTFOLIO_ALT_TEXT, "Lock Task List" }
        };   

        
}

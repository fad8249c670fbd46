/*
 * Supplies Czech frame titles, alt text for the portfolio buttons, and image paths for tree nodes
 * and portfolio buttons as a ListResourceBundle. ResourceBundle reads the pairs from getContents
 * and builds its key lookup from them. Unlike the other Czech bundles here, this table has no
 * closing empty-key row, so every row is a real message.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * This is the Czech message bundle for use in the Portfolio.
 *
 *
 */
public class WccPortfolioResources_cs extends ListResourceBundle
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft" + "\n"
	    + "PS for the Web" + "\n" + "(C)Copyright Examplesoft 2000,2005" + "\n" + "All rights reserved" + "\n"
	    + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";

    public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";

    /**
     * Collapsed nodes get separate images for left-to-right and right-to-left layout, while an
     * expanded node uses one image for both.
     */
    public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";

    public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";

    public static final String IMG_SPACER = "IMG_SPACER";

    /**
     * Only left-to-right variants of the open and close images are defined here; the lock image
     * has no direction suffix.
     */
    public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";

    public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";

    public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";

    /**
     * Keys from here on map to Czech text instead of image paths.
     */
    public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";

    public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";

    public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";

    public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";

    // Alt texts for the portfolio open, close and lock buttons
    public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";

    public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";

    public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";

    /**
     * Hands back the static table itself; loading throws NullPointerException if any key or value
     * is null.
     */
    public Object[][] getContents()
    {
	return contents_;
    }

    /**
     * Each OPEN, CLOSE and LOCK alt text sits alongside the IMG_PORTFOLIO image of the same
     * action.
     */
    private static final Object[][] contents_ = {
	    // Locale: cs - Czech

	    { IMG_NODE_EXPANDED, "/wcc/images/por7.gif" }, { IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif" },
	    { IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif" }, { IMG_SPACER, "/wcc/images/por10.gif" },
	    { IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif" },
	    { IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif" }, { IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif" },
	    { DEFAULT_AUX_AREA_TITLE, "Současné úlohy" }, { TOP_AREA_FRAME_TITLE, "Horní oblast" },
	    { BOTTOM_AREA_FRAME_TITLE, "Dolní oblast" }, { TASK_ENTRIES_FRAME_TITLE, "Úlohy aplikace" },
	    { OPEN_PORTFOLIO_ALT_TEXT, "Zobrazení seznamu úloh" },
	    { CLOSE_PORTFOLIO_ALT_TEXT, "Skrytí seznamu úloh" },
	    { LOCK_PORTFOLIO_ALT_TEXT, "Uzamčení seznamu úloh" } };
}

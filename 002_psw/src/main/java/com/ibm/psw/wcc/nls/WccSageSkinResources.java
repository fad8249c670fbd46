/*
 * Provides the Sage skin's image paths as a ListResourceBundle keyed by IWccSkinResourceConstants,
 * answering the same kind of key as WccBaseSkinResources but mostly with files under
 * wcc/images/sage. It has rows for keys the base table lacks, namely the taskbar item pieces,
 * subtitle bar and portfolio background. It has none for the six MyWork keys, so a MyWork lookup
 * on this class throws MissingResourceException.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Default Sage skin images.
 */
public class WccSageSkinResources 
	extends ListResourceBundle
    implements IWccSkinResourceConstants
{
    public final static String COPYRIGHT = 
                                          "Licensed Materials-Property of IBM\n"
                                        + "PS for the Web\n"
                                        + "(C)Copyright IBM Corp 2000,2006\n"
                                        + "All rights reserved\n"
                                        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Fully qualified class name, passed to ResourceBundle.getBundle to load this skin's table
     * instead of the base one.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccSageSkinResources";

    /**
     * Returns the static array itself; ListResourceBundle builds its lookup map from it.
     */
    public Object[][] getContents()
    	{ return contents_; }

    /**
     * Two rows, the node spacer and the lock button, point at the base folder (por10, por13)
     * instead of sage, and the subtitle-bar rows reuse the title-bar files tlt1 and tlt2. The
     * final empty-key row is an ordinary entry, not a terminator.
     */
    private static final Object[][] contents_ = {
        {IMG_ITEM_ICON,                               "wcc/images/sage/tsk1.gif"},
        {IMG_TITLEBAR_FOREGROUND_LEFT,                "wcc/images/sage/tlt1.gif"},
        {IMG_TITLEBAR_FOREGROUND_RIGHT,               "wcc/images/sage/tlt2.gif"},
        {IMG_TITLEBAR_BACKGROUND,                     "wcc/images/sage/tlt3.gif"},
        {IMG_CANVAS_CLOSE_BUTTON,                     "wcc/images/sage/tlt4.gif"},
        {IMG_CANVAS_TA_BUTTON,                        "wcc/images/sage/tlt5.gif"},
        {IMG_CANVAS_FDA_BUTTON,                       "wcc/images/sage/tlt6.gif"},
        {IMG_SUBTITLEBAR_FOREGROUND_LEFT,             "wcc/images/sage/tlt1.gif"},
        {IMG_SUBTITLEBAR_FOREGROUND_RIGHT,            "wcc/images/sage/tlt2.gif"},
        {IMG_TASKBAR_BACKGROUND,                      "wcc/images/sage/tsk2.gif"},
        {IMG_ITEM_SELECTED_BACKGROUND,                "wcc/images/sage/tsk3.gif"},
        {IMG_ITEM_SELECTED_LEFT,                      "wcc/images/sage/tsk4.gif"},
        {IMG_ITEM_SELECTED_RIGHT,                     "wcc/images/sage/tsk5.gif"},
        {IMG_ITEM_UNSELECTED_BACKGROUND,              "wcc/images/sage/tsk6.gif"},
        {IMG_ITEM_UNSELECTED_LEFT,                    "wcc/images/sage/tsk7.gif"},
        {IMG_ITEM_UNSELECTED_RIGHT,                   "wcc/images/sage/tsk8.gif"},
        {IMG_PORTFOLIO_NODE_EXPANDED,                 "wcc/images/sage/por7.gif" },
        {IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT,  "wcc/images/sage/por8.gif" },
        {IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT,  "wcc/images/sage/por9.gif" },
        {IMG_PORTFOLIO_NODE_SPACER,                   "wcc/images/por10.gif"},
        {IMG_PORTFOLIO_OPEN_BUTTON_LTR,               "wcc/images/sage/por11.gif"},
        {IMG_PORTFOLIO_CLOSE_BUTTON_LTR,              "wcc/images/sage/por12.gif"},
        {IMG_PORTFOLIO_LOCK_BUTTON,                   "wcc/images/por13.gif"},
        {IMG_PORTFOLIO_BACKGROUND,                    "wcc/images/sage/por14.gif"},
        {IMG_ALL_TASKS_UNSELECTED_BUTTON,             "wcc/images/sage/atb1.gif"},
        {IMG_ALL_TASKS_SELECTED_BUTTON,               "wcc/images/sage/atb2.gif"},
        {"", ""}
        };
}

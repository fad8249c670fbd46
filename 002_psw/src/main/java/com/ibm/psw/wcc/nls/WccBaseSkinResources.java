/*
 * Supplies the default skin's image paths as a ListResourceBundle whose keys come from
 * IWccSkinResourceConstants. ListResourceBundle calls getContents to build its key map, then
 * serves getString and getObject from that map. Paths here carry no leading slash, while
 * WccCanvasResources and WccPortfolioResources store the same tlt and por files with one.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Default image resources.
 */
public class WccBaseSkinResources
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
     * The fully qualified class name is the base name ResourceBundle.getBundle needs to find this
     * class and any locale-suffixed variant such as BUNDLENAME + "_fr".
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccBaseSkinResources";

    /**
     * Returns the shared static array itself, not a copy, so the array must not be altered after
     * the bundle loads.
     */
    public Object[][] getContents()
    	{ return contents_; }

    /**
     * Each row is a {key, value} pair; a key listed twice keeps its later value, and a null key or
     * value makes the first lookup throw NullPointerException. A key with no row here, such as
     * IMG_TASKBAR_BACKGROUND, throws MissingResourceException.
     */
    private static final Object[][] contents_ = {
        {IMG_ITEM_ICON,                               "wcc/images/tsk1.gif"},
        {IMG_TITLEBAR_FOREGROUND_LEFT,                "wcc/images/tlt1.gif"},
        {IMG_TITLEBAR_FOREGROUND_RIGHT,               "wcc/images/tlt2.gif"},
        {IMG_TITLEBAR_BACKGROUND,                     "wcc/images/tlt3.gif"},
        {IMG_MYWORK_SELECTED_LEFT,                    "wcc/images/por1.gif" },
        {IMG_MYWORK_SELECTED_RIGHT,                   "wcc/images/por2.gif" },
        {IMG_MYWORK_UNSELECTED_LEFT,                  "wcc/images/por3.gif" },
        {IMG_MYWORK_UNSELECTED_RIGHT,                 "wcc/images/por4.gif" },
        {IMG_MYWORK_UNSELECTED_MIDDLE,                "wcc/images/por5.gif" },
        {IMG_MYWORK_SELECTED_MIDDLE,                  "wcc/images/por6.gif" },
        {IMG_CANVAS_CLOSE_BUTTON,                     "wcc/images/tlt4.gif" },
        {IMG_CANVAS_TA_BUTTON,                        "wcc/images/tlt5.gif" },
        {IMG_CANVAS_FDA_BUTTON,                       "wcc/images/tlt6.gif" },
        {IMG_PORTFOLIO_NODE_EXPANDED,                 "wcc/images/por7.gif" },
        {IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT,  "wcc/images/por8.gif" },
        {IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT,  "wcc/images/por9.gif" },
        {IMG_PORTFOLIO_NODE_SPACER,                   "wcc/images/por10.gif"},
        {IMG_PORTFOLIO_OPEN_BUTTON_LTR,               "wcc/images/por11.gif"},
        {IMG_PORTFOLIO_CLOSE_BUTTON_LTR,              "wcc/images/por12.gif"},
        {IMG_PORTFOLIO_LOCK_BUTTON,                   "wcc/images/por13.gif"}, 
        {IMG_ALL_TASKS_UNSELECTED_BUTTON,             "wcc/images/atb1.gif"},
        {IMG_ALL_TASKS_SELECTED_BUTTON,               "wcc/images/atb2.gif"},
        {"", ""}
        };
}

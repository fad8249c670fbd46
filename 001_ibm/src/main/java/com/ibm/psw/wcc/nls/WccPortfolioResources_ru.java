/*
 * Maps portfolio keys to Russian text and to image paths for tree nodes, the portfolio open, close
 * and lock icons, and frame titles, served through Java's ListResourceBundle. Each public key
 * constant holds its own name, and contents_ pairs every one of them with a value. getContents
 * passes that table to ResourceBundle, which builds its lookup from it on first use.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_ru extends ListResourceBundle
{
    private static final String                           COPYRIGHT                      = "Licensed Materials-Property of IBM\nPS for the Web\n"
                                                                                           + "(C)Copyright IBM Corp 2000,2005\n"
                                                                                           + "All rights reserved\n"
                                                                                           + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Base name for getBundle. The _ru suffix on this class is what makes a Russian locale resolve
     * here.
     */
    public static final String                            BUNDLENAME                     = "com.ibm.psw.wcc.nls.WccPortfolioResources";
    public static final String                            IMG_NODE_EXPANDED              = "IMG_NODE_EXPANDED";
    /**
     * The collapsed-node image has separate keys per text direction: left-to-right gives
     * "/wcc/images/por8.gif" and right-to-left gives "/wcc/images/por9.gif". Choosing between them
     * is left to whoever performs the lookup.
     */
    public static final String                            IMG_NODE_COLLAPSED_LEFT_TO_RIGHT="IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
    public static final String                            IMG_NODE_COLLAPSED_RIGHT_TO_LEFT="IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
    /**
     * All seven IMG_ keys map to path strings, so getObject and getString both return them as
     * String values.
     */
    public static final String                            IMG_SPACER                     = "IMG_SPACER";
    public static final String                            IMG_PORTFOLIO_OPEN_LTR         = "IMG_PORTFOLIO_OPEN_LTR";
    public static final String                            IMG_PORTFOLIO_CLOSE_LTR        = "IMG_PORTFOLIO_CLOSE_LTR";
    public static final String                            IMG_PORTFOLIO_LOCK             = "IMG_PORTFOLIO_LOCK";
    /**
     * Title keys yield Russian text. For example, TOP_AREA_FRAME_TITLE gives "Верхняя область" and
     * DEFAULT_AUX_AREA_TITLE gives "Последние задачи".
     */
    public static final String                            DEFAULT_AUX_AREA_TITLE               = "DEFAULT_AUX_AREA_TITLE";
    public static final String                            TOP_AREA_FRAME_TITLE               = "TOP_AREA_FRAME_TITLE";
    public static final String                            BOTTOM_AREA_FRAME_TITLE            = "BOTTOM_AREA_FRAME_TITLE";
    public static final String                            TASK_ENTRIES_FRAME_TITLE           = "TASK_ENTRIES_FRAME_TITLE";
    /**
     * These three ALT_TEXT keys hold Russian phrases for showing, hiding and locking the task
     * list. They are separate keys from the open, close and lock image entries.
     */
    public static final String                            OPEN_PORTFOLIO_ALT_TEXT        = "OPEN_PORTFOLIO_ALT_TEXT";
    public static final String                            CLOSE_PORTFOLIO_ALT_TEXT       = "CLOSE_PORTFOLIO_ALT_TEXT";
    public static final String                            LOCK_PORTFOLIO_ALT_TEXT        = "LOCK_PORTFOLIO_ALT_TEXT";

    /**
     * Gets the resources
     */
    public Object[][] getContents()
    {
        // Returns the shared static array directly.
        return contents_;
    }
     /**
      * Fourteen rows, one per declared key. The comma after the last row is allowed in a Java
      * array initializer and adds no element.
      */
     private static final Object[][] contents_ = {
         {IMG_NODE_EXPANDED,         "/wcc/images/por7.gif"},
         {IMG_NODE_COLLAPSED_LEFT_TO_RIGHT,  "/wcc/images/por8.gif"},
         {IMG_NODE_COLLAPSED_RIGHT_TO_LEFT,  "/wcc/images/por9.gif"},
         {IMG_SPACER,         "/wcc/images/por10.gif"},
         {IMG_PORTFOLIO_OPEN_LTR,         "/wcc/images/por11.gif"},
         {IMG_PORTFOLIO_CLOSE_LTR,         "/wcc/images/por12.gif"},
         {IMG_PORTFOLIO_LOCK,         "/wcc/images/por13.gif"},
         {DEFAULT_AUX_AREA_TITLE,        "Последние задачи"},
         {TOP_AREA_FRAME_TITLE,        "Верхняя область"},
         {BOTTOM_AREA_FRAME_TITLE,        "Нижняя область"},
         {TASK_ENTRIES_FRAME_TITLE,        "Задачи приложений"},
         {OPEN_PORTFOLIO_ALT_TEXT,        "Показать список задач"},
         {CLOSE_PORTFOLIO_ALT_TEXT,        "Спрятать список задач"},
         {LOCK_PORTFOLIO_ALT_TEXT,        "Заблокировать список задач"},
         };

 }

/*
 * Supplies Russian text and one image path for a console's sign-out button and its page and area
 * titles, through Java's ListResourceBundle lookup. Each public key constant holds its own name as
 * its value, and contents_ pairs those keys with their values. ResourceBundle reads the table
 * through getContents when a lookup first needs it.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_ru extends ListResourceBundle
{
    private static final String                           COPYRIGHT         = "Licensed Materials-Property of IBM\nPS for the Web\n"
                                                                              + "(C)Copyright IBM Corp 2000,2005\n"
                                                                              + "All rights reserved\n"
                                                                              + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Base name without the locale suffix. ResourceBundle.getBundle with this name and a Russian
     * locale resolves to this class, and falls back to less specific bundles for keys it lacks.
     */
    public static final String                            BUNDLENAME        = "com.ibm.psw.cct.nls.CctConsoleResources";
    /**
     * An image key maps to a path string such as "/cct/images/sig1.gif", not to a label, though it
     * is read through the same getString or getObject calls.
     */
    public static final String                            IMG_SIGN_OUT_BUTTON="IMG_SIGN_OUT_BUTTON";
    public static final String                            ALT_TEXT_SIGN_OUT_BUTTON="ALT_TEXT_SIGN_OUT_BUTTON";
    public static final String                            TOOLBAR_PAGE_TITLE="TOOLBAR_PAGE_TITLE";
    public static final String                            PORTFOLIO_CANVAS_PAGE_TITLE="PORTFOLIO_CANVAS_PAGE_TITLE";
    public static final String                            RELOAD_PAGE_TITLE="RELOAD_PAGE_TITLE";
    public static final String                            TASK_MANAGER_TITLE="TASK_MANAGER_TITLE";
    public static final String                            BANNER_AREA_TITLE="BANNER_AREA_TITLE";
    public static final String                            PORTFOLIO_AREA_TITLE="PORTFOLIO_AREA_TITLE";


    /**
     * Gets the resources
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, not a copy.
        return contents_;
    }
     /**
      * Each row is a key and value pair. ListResourceBundle throws NullPointerException for a null
      * key or value when it builds its table, and if a key repeats, the later row wins.
      */
     private static final Object[][] contents_ = {
         {IMG_SIGN_OUT_BUTTON,         "/cct/images/sig1.gif"},
         {ALT_TEXT_SIGN_OUT_BUTTON,"Выход из системы"},
         {TOOLBAR_PAGE_TITLE,         "Панель задач"},
         {PORTFOLIO_CANVAS_PAGE_TITLE,        "Область портфеля и холста"},
         {RELOAD_PAGE_TITLE,        "Страница перезагрузки консоли"},
         {TASK_MANAGER_TITLE,        "Менеджер задач"},
         {BANNER_AREA_TITLE, "Область заголовка продукта"},
         {PORTFOLIO_AREA_TITLE, "Область портфеля"},
         {"",""}
         };

 }

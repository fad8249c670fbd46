/*
 * Provides Russian alternative text, image paths and area names for a canvas's task buttons and
 * regions, as a ListResourceBundle. Each public key constant holds its own name as its value, so
 * callers pass the constant to getString or getObject and get the matching row of contents_.
 * ResourceBundle calls getContents to build its key table the first time the bundle is searched.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_ru extends ListResourceBundle
{
    private static final String                           COPYRIGHT               = "Licensed Materials-Property of IBM\nPS for the Web\n"
                                                                                    + "(C)Copyright IBM Corp 2000,2005\n"
                                                                                    + "All rights reserved\n"
                                                                                    + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";
    /**
     * Base bundle name. A getBundle call with this name and a Russian locale picks this subclass
     * because of its _ru suffix.
     */
    public static final String                            BUNDLENAME              = "com.ibm.psw.wcc.nls.WccCanvasResources";
    /**
     * IMG_ and ALT_TEXT_ keys with the same suffix sit next to each other in contents_. For
     * example, IMG_CLOSE_BUTTON yields "/wcc/images/tlt4.gif" and ALT_TEXT_CLOSE_BUTTON yields
     * "Закрыть задачу".
     */
    public static final String                            IMG_CLOSE_BUTTON        = "IMG_CLOSE_BUTTON";
    public static final String                            ALT_TEXT_CLOSE_BUTTON   = "ALT_TEXT_CLOSE_BUTTON";
    public static final String                            IMG_UA_BUTTON           = "IMG_UA_BUTTON";
    public static final String                            ALT_TEXT_UA_BUTTON      = "ALT_TEXT_UA_BUTTON";
    public static final String                            IMG_FDA_BUTTON          = "IMG_FDA_BUTTON";
    public static final String                            ALT_TEXT_FDA_BUTTON     = "ALT_TEXT_FDA_BUTTON";
    public static final String                            TASK_AREA               = "TASK_AREA";
    public static final String                            TOP_AREA                = "TOP_AREA";
    public static final String                            BOTTOM_AREA             = "BOTTOM_AREA";
    public static final String                            TITLEBAR_AREA           = "TITLEBAR_AREA";
    /**
     * Each key declared here needs a row in contents_ or in a parent bundle. Otherwise getString
     * throws MissingResourceException for it.
     */
    public static final String    						  CANVAS_AREAS            = "CANVAS_AREAS";
    public static final String    						  TITLEBAR_AREAS          = "TITLEBAR_AREAS";
    public static final String                            LEFT_TITLE_AREA         = "LEFT_TITLE_AREA";


    /**
     * Gets the resources
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, without copying it.
        return contents_;
    }
     /**
      * Row order does not affect lookup, because ListResourceBundle builds a map from these pairs.
      * Thirteen rows match the thirteen declared keys, and one empty pair follows them.
      */
     private static final Object[][] contents_ = {
         {IMG_CLOSE_BUTTON,         "/wcc/images/tlt4.gif"},
         {ALT_TEXT_CLOSE_BUTTON,         "Закрыть задачу"},
         {IMG_UA_BUTTON,         "/wcc/images/tlt5.gif"},
         {ALT_TEXT_UA_BUTTON,         "Показать или спрятать ассистента по выполнению задач"},
         {IMG_FDA_BUTTON,         "/wcc/images/tlt6.gif"},
         {ALT_TEXT_FDA_BUTTON,        "Показать или спрятать описания полей"},
         {TASK_AREA,        "Рабочая область"},
         {TOP_AREA,        "Верхняя область холста"},
         {BOTTOM_AREA,        "Нижняя область холста"},
         {TITLEBAR_AREA, "Область строки заголовка"},
         {CANVAS_AREAS, "Области холста"},
         {TITLEBAR_AREAS, "Области панели инструментов"},
         {LEFT_TITLE_AREA, "Дополнительная область панели инструментов"},
         {"",""}
         };

 }

/*
 * Supplies Simplified Chinese (China) alt texts, area labels and image paths for the canvas
 * resource family. getContents returns one static key/value table, which ListResourceBundle turns
 * into its lookup map on the first getString call. Keys absent here are resolved through the zh
 * parent and then the base-name bundle.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;



public class WccCanvasResources_zh_CN extends ListResourceBundle {
/**
 * Stored as a class constant only; it is outside contents_, so getString cannot reach it.
 */
private static final String COPYRIGHT = "Acme Systems Licensed Internal Code (See Note)\n" +
"(C) Copyright Acme Systems 1990-2009\n" +
"Property of Acme Systems. All rights reserved.\n" +
"US Government Users Restricted Rights -\n" +
"Use, duplication or disclosure restricted by\n" +
"General Services Administration Automatic Data\n" +
"Processing Schedule Contract with Acme Systems.\n" +
"Note: The designation 'Internal Code' is used on\n" +
"panels to refer to 'Licensed Internal Code'.";

/**
 * Family base name without the _zh_CN suffix; getBundle with this name and the zh_CN Locale
 * selects this class.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

/**
 * Key constants equal their own names, so callers may use the constants or matching literals. The
 * IMG_ keys lead to image paths, and the ALT_TEXT_ keys lead to the texts shown for those images.
 */
public static final String IMG_CLOSE_BUTTON     =   "IMG_CLOSE_BUTTON";
public static final String ALT_TEXT_CLOSE_BUTTON    = "ALT_TEXT_CLOSE_BUTTON";
public static final String IMG_UA_BUTTON    = "IMG_UA_BUTTON";
public static final String ALT_TEXT_UA_BUTTON   = "ALT_TEXT_UA_BUTTON";
public static final String IMG_FDA_BUTTON   =   "IMG_FDA_BUTTON";
public static final String ALT_TEXT_FDA_BUTTON  =   "ALT_TEXT_FDA_BUTTON";

public static final String TASK_AREA = "TASK_AREA";
public static final String TOP_AREA = "TOP_AREA";
public static final String BOTTOM_AREA = "BOTTOM_AREA";
public static final String TITLEBAR_AREA = "TITLEBAR_AREA";

public static final String CANVAS_AREAS = "CANVAS_AREAS";
public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

/**
 * Returns the same static array each time; the superclass builds its key map from it once.
 */
public Object[][] getContents() {
	
	return contents_;
	
}
/**
 * Every row must have a non-null String key and a non-null value, or loading throws
 * NullPointerException; a repeated key keeps only its last row. TITLEBAR_AREA and TITLEBAR_AREAS
 * share one string, and the rows equal those of WccCanvasResources_zh_SG.
 */
private static final Object[][] contents_ = {
    {IMG_CLOSE_BUTTON,              "/wcc/images/tlt4.gif"},
    {ALT_TEXT_CLOSE_BUTTON,     "\u5173\u95ed\u4efb\u52a1"},
    {IMG_UA_BUTTON,                 "/wcc/images/tlt5.gif"},
    {ALT_TEXT_UA_BUTTON,        "\u663e\u793a\u6216\u9690\u85cf\u4efb\u52a1\u52a9\u624b"},
    {IMG_FDA_BUTTON,                "/wcc/images/tlt6.gif"},
    {ALT_TEXT_FDA_BUTTON,       "\u663e\u793a\u6216\u9690\u85cf\u5b57\u6bb5\u63cf\u8ff0"},

    {TASK_AREA, "\u5de5\u4f5c\u533a"},

    {TOP_AREA, "\u9876\u90e8\u753b\u5e03\u533a\u57df"},
    {BOTTOM_AREA, "\u5e95\u90e8\u753b\u5e03\u533a\u57df"},
    {TITLEBAR_AREA, "\u6807\u9898\u680f\u533a\u57df"},

    {CANVAS_AREAS, "\u753b\u5e03\u533a\u57df"},
    {TITLEBAR_AREAS, "\u6807\u9898\u680f\u533a\u57df"},
    {LEFT_TITLE_AREA, "\u9644\u52a0\u6807\u9898\u680f\u533a\u57df"},

    {"", ""}};

}

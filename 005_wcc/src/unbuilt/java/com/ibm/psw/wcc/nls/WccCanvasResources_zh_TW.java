/*
 * Supplies Traditional Chinese (Taiwan) alt texts, area labels and image paths for the canvas
 * resource family. Named key constants index one static table, which getContents returns and
 * ListResourceBundle maps on first lookup. Keys this class does not define fall back to the zh
 * parent and then to the base-name bundle.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;



public class WccCanvasResources_zh_TW extends ListResourceBundle {
/**
 * Held in the class only; it is not a contents_ row, so no lookup through this bundle returns it.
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
 * Family base name without the _zh_TW suffix; getBundle with it and the zh_TW Locale resolves to
 * this class.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

/**
 * Each key constant's value is its own name, so the literal and the constant reach the same row.
 * IMG_ keys map to image paths, and ALT_TEXT_ keys map to the text for each image.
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
 * Hands back the shared static array on every call; ListResourceBundle reads it only when building
 * its map.
 */
public Object[][] getContents() {
	
	return contents_;
	
}
/**
 * Null keys or values make the first lookup throw NullPointerException, and a duplicated key keeps
 * only its later row. TITLEBAR_AREA and TITLEBAR_AREAS resolve to the same string, and the rows
 * match those of WccCanvasResources_zh_HK.
 */
private static final Object[][] contents_ = {
    {IMG_CLOSE_BUTTON,              "/wcc/images/tlt4.gif"},
    {ALT_TEXT_CLOSE_BUTTON,     "\u95dc\u9589\u4f5c\u696d"},
    {IMG_UA_BUTTON,                 "/wcc/images/tlt5.gif"},
    {ALT_TEXT_UA_BUTTON,        "\u986f\u793a\u6216\u96b1\u85cf\u4f5c\u696d\u8f14\u52a9\u5de5\u5177"},
    {IMG_FDA_BUTTON,                "/wcc/images/tlt6.gif"},
    {ALT_TEXT_FDA_BUTTON,       "\u986f\u793a\u6216\u96b1\u85cf\u6b04\u4f4d\u8aaa\u660e"},

    {TASK_AREA, "\u5de5\u4f5c\u5340"},

    {TOP_AREA, "\u9802\u7aef\u756b\u5e03\u5340\u57df"},
    {BOTTOM_AREA, "\u5e95\u7aef\u756b\u5e03\u5340\u57df"},
    {TITLEBAR_AREA, "\u6a19\u984c\u5217\u5340\u57df"},

    {CANVAS_AREAS, "\u756b\u5e03\u5340\u57df"},
    {TITLEBAR_AREAS, "\u6a19\u984c\u5217\u5340\u57df"},
    {LEFT_TITLE_AREA, "\u984d\u5916\u6a19\u984c\u5217\u5340\u57df"},

    {"", ""}};

}

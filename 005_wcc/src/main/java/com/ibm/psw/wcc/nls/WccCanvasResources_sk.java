/*
 * Supplies Slovak-locale alt texts, area labels and image paths for the canvas resource family
 * through ListResourceBundle. The public constants name the keys, and getContents hands back one
 * static two-column table. ResourceBundle turns that table into a key map on the first lookup.
 * Keys not found here are looked up in the parent bundles of the locale chain.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;



public class WccCanvasResources_sk extends ListResourceBundle {
/**
 * Kept as a class constant only; it is not a row of contents_, so no getString call on this bundle
 * can return it.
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
 * Base name of the family, which is this class name without the _sk suffix;
 * ResourceBundle.getBundle with this name and a Slovak Locale selects this class.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";

/**
 * Each key constant holds its own name as its value, so callers can pass the constant or the same
 * literal to getString. Each IMG_ key maps to an image path and each ALT_TEXT_ key to the text for
 * that image.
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
 * Returns the same static array on every call; ListResourceBundle reads it into its own map when
 * the first lookup happens, not on every lookup.
 */
public Object[][] getContents() {
	
	return contents_;
	
}
/**
 * Every row is a key/value pair, and neither side may be null or the first lookup throws
 * NullPointerException. If a key appears twice, only the later row counts. The image paths match
 * the other canvas tables; only the texts differ.
 */
private static final Object[][] contents_ = {
    {IMG_CLOSE_BUTTON,              "/wcc/images/tlt4.gif"},
    {ALT_TEXT_CLOSE_BUTTON,     "Zatvori\u0165 \u00falohu"},
    {IMG_UA_BUTTON,                 "/wcc/images/tlt5.gif"},
    {ALT_TEXT_UA_BUTTON,        "Zobrazi\u0165 alebo skry\u0165 pomocn\u00edka \u00faloh"},
    {IMG_FDA_BUTTON,                "/wcc/images/tlt6.gif"},
    {ALT_TEXT_FDA_BUTTON,       "Zobrazi\u0165 alebo skry\u0165 popisy pol\u00ed"},

    {TASK_AREA, "Pracovn\u00e1 oblas\u0165"},

    {TOP_AREA, "Horn\u00e1 oblas\u0165 pl\u00e1tna"},
    {BOTTOM_AREA, "Doln\u00e1 oblas\u0165 pl\u00e1tna"},
    {TITLEBAR_AREA, "Oblas\u0165 li\u0161ty s nadpismi"},

    {CANVAS_AREAS, "Oblasti pl\u00e1tna"},
    {TITLEBAR_AREAS, "Oblasti li\u0161ty s nadpismi"},
    {LEFT_TITLE_AREA, "Mimoriadna oblas\u0165 li\u0161ty s nadpismi"},

    {"", ""}};

}

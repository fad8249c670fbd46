/*
 * Supplies the simplified-Chinese (zh_CN) values for the canvas bundle, where each key constant
 * below names one entry and the two-column table pairs that key with its value. ResourceBundle
 * builds its lookup map from this table the first time a key is asked for and answers later
 * lookups from that map.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_zh_CN extends ListResourceBundle 
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\nPS for the Web\n" + 
		"(C)Copyright IBM Corp 2000,2005\nAll rights reserved\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure " +
		"restricted by GSA ADP Schedule Contract w/IBM Corp";
    /**
     * Each key constant holds its own name as its value, so passing the constant instead of a
     * literal keeps a lookup from failing at run time with MissingResourceException because of a
     * typo.
     */
    public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON"; 
    public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON"; 
    public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON"; 
    public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON"; 
    public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON"; 
    public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON"; 
    public static final String TASK_AREA = "TASK_AREA";
    public static final String TOP_AREA = "TOP_AREA";
    public static final String BOTTOM_AREA = "BOTTOM_AREA";
    public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
    public static final String CANVAS_AREAS = "CANVAS_AREAS";
    /**
     * TITLEBAR_AREAS maps to the same escaped text as TITLEBAR_AREA, but they are separate
     * entries, so either can be changed without touching the other.
     */
    public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
    public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

    /**
     * Base name of the bundle; ResourceBundle.getBundle with this name and a zh_CN locale finds
     * this class by its _zh_CN suffix.
     */
    static public final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources";
//
// The list of attributes for the ResourceBundle
//
    public Object[][] getContents() {
	// Returns the shared static table itself, not a copy, so whoever receives it must not modify
	// it.
	return contents_;
    }

    /* ZH-CN Strings */
    private static final Object[][] contents_={
	/* close button image */
	{IMG_CLOSE_BUTTON,				"/wcc/images/tlt4.gif" },
    /* ALT text close button */
	{ALT_TEXT_CLOSE_BUTTON,			"\u5173\u95ed\u4efb\u52a1" },

	/* UA button image */
	{IMG_UA_BUTTON,                     "/wcc/images/tlt5.gif" },
    /* ALT text UA button */
	{ALT_TEXT_UA_BUTTON,                "\u663e\u793a\u6216\u9690\u85cf\u4efb\u52a1\u52a9\u624b" }, 

	/* FDA button image */
	{IMG_FDA_BUTTON,                "/wcc/images/tlt6.gif" },
    /* ALT text FDA button */
	{ALT_TEXT_FDA_BUTTON,           "\u663e\u793a\u6216\u9690\u85cf\u5b57\u6bb5\u63cf\u8ff0" },

	/* frame title */
	{TASK_AREA,			"\u5de5\u4f5c\u533a" },

	/* canvas separator title */
	{TOP_AREA,              "\u9876\u90e8\u753b\u5e03\u533a\u57df"}, 
	{BOTTOM_AREA,           "\u5e95\u90e8\u753b\u5e03\u533a\u57df"},
	{TITLEBAR_AREA,         "\u6807\u9898\u680f\u533a\u57df"},
	
    /* canvas separator ALT text */
	{CANVAS_AREAS,          "\u753b\u5e03\u533a\u57df"},
	{TITLEBAR_AREAS,        "\u6807\u9898\u680f\u533a\u57df"},
	{LEFT_TITLE_AREA,       "\u53e6\u5916\u7684\u6807\u9898\u680f\u533a\u57df"}, 
 
	{"", ""}
	};
}

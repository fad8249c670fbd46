/*
 * Supplies zh_CN values for the taskbar bundle: one image path, dialog column labels, button
 * labels, frame and subframe titles and ALT text, all in one key/value table. ResourceBundle reads
 * that table through getContents on the first lookup and answers later getString calls from its
 * own map. A key absent here falls back to the parent bundle, or raises MissingResourceException
 * if no bundle has it.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_zh_CN extends ListResourceBundle 
{

    public static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\nPS for the Web\n" + 
		"(C)Copyright IBM Corp 2000,2005\nAll rights reserved\n" + 
		"US Govt Users Restricted Rights-Use,duplication,or disclosure " +
		"restricted by GSA ADP Schedule Contract w/IBM Corp";
    /**
     * Key constants hold their own names as values, so each constant can be passed straight to
     * getString.
     */
    public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS"; 
    public static final String COL_LABEL_NAME = "COL_LABEL_NAME"; 
    public static final String COL_LABEL_ICON = "COL_LABEL_ICON"; 
    public static final String ENDTASK = "ENDTASK"; 
    public static final String SWITCHTASK = "SWITCHTASK"; 
    public static final String ALLTASKS = "ALLTASKS";
    /**
     * STATUS_SEPARATOR maps to a space, a dash and a space rather than translated text; the
     * surrounding spaces are part of the stored value, and getString returns them unchanged.
     */
    public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";
    public static final String STATUS_NO = "STATUS_NO";
    public static final String LEFT_TB_AREA = "LEFT_TB_AREA";
    public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";
    public static final String TASK_SEL_AREA = "TASK_SEL_AREA";
    public static final String TOP_BORDER = "TOP_BORDER";
    public static final String BOTTOM_BORDER = "BOTTOM_BORDER";
    public static final String EMPTY_AREA = "EMPTY_AREA";
    public static final String TASK_BAR = "TASK_BAR";
    public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";
    public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";
    public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";

    /**
     * Base name that getBundle combines with a zh_CN locale to select this class.
     */
    static public final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";
//
// This is the list of attributes for the ResourceBundle
//
    public Object[][] getContents() 
	{
			// Returns the shared static array, not a copy, so callers must leave it unmodified.
			return contents_;
    }

    /* ZH_CN Strings */
    private static final Object[][] contents_={
		
	/* taskbar images */
	{IMG_ALL_TASKS,                 "/wcc/images/atb1.gif"},

	/* dialog labels */
	{COL_LABEL_NAME,        "\u4efb\u52a1\u540d\u79f0"},
	{COL_LABEL_ICON,        "\u4efb\u52a1\u56fe\u6807"},
	
	/* button labels */
	{ENDTASK,               "\u7ed3\u675f\u4efb\u52a1"},
	{SWITCHTASK,            "\u5207\u6362\u4efb\u52a1"},
	{ALLTASKS,              "\u6240\u6709\u4efb\u52a1"},

	/* big separator with message */
	{STATUS_SEPARATOR,      " - " },
	{STATUS_NO,             "\u65e0\u72b6\u6001"},
	
	/* frame title */
	{LEFT_TB_AREA,  "\u5de6\u4fa7\u4efb\u52a1\u5207\u6362\u5668\u533a\u57df"},
	{RIGHT_TB_AREA, "\u53f3\u4fa7\u4efb\u52a1\u5207\u6362\u5668\u533a\u57df"},
	{TASK_SEL_AREA, "\u4efb\u52a1\u9009\u62e9\u533a\u57df"},

	/* subframe title */
	{TOP_BORDER,                    "\u9876\u90e8\u8fb9\u754c"}, 
	{BOTTOM_BORDER,                 "\u5e95\u90e8\u8fb9\u754c"}, 
	{EMPTY_AREA,                    "\u7a7a\u767d\u533a\u57df"}, 

    /* taskbar separator ALT text */
	{TASK_BAR,              "\u4efb\u52a1\u5207\u6362\u5668"},
	{TASK_BAR_AREAS,        "\u4efb\u52a1\u5207\u6362\u5668\u533a\u57df"},

	{ALT_SHOW_ALLTASKS,     "\u663e\u793a\u6240\u6709\u4efb\u52a1"},
	{ALT_HIDE_ALLTASKS,     "\u9690\u85cf\u6240\u6709\u4efb\u52a1"},

	{"", ""}
	};
}

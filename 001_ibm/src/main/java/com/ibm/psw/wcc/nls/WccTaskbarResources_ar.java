package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Arabic variant of the taskbar bundle. getBundle selects it for "ar" locales and uses the base
 * bundle for keys not listed here.
 */
public class WccTaskbarResources_ar extends ListResourceBundle
{
    public static final String COPYRIGHT =
    "Licensed Materials-Property of Acme Ltd\n"
    + "PS for the Web\n"
    + "(C)Copyright Acme Ltd 2000,2005\n"
    + "All rights reserved\n"
    +"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Ltd";
    
    /**
     * Base name for getBundle. It must equal this class name without "_ar".
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";
    
    public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";    // open all tasks image
    public static final String COL_LABEL_NAME = "COL_LABEL_NAME";  // taskbar label for task name column
    public static final String COL_LABEL_ICON = "COL_LABEL_ICON";  // taskbar label for icon column
    public static final String ENDTASK = "ENDTASK";        // taskbar label for end task context menu label
    public static final String SWITCHTASK = "SWITCHTASK";     // taskbar label for switch task context menu label
    public static final String ALLTASKS = "ALLTASKS";       // taskbar label for all tasks context menu label
    /**
     * The value's surrounding spaces are part of it: " - " joins entries "a" and "b" as "a - b",
     * so trimming it changes the output.
     */
    public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR"; // separator to use between task and status bar entries
    public static final String STATUS_NO = "STATUS_NO"; // Status row for no entries in the taskbar.
    
    public static final String LEFT_TB_AREA = "LEFT_TB_AREA";
    public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";
    public static final String TASK_SEL_AREA = "TASK_SEL_AREA";
    public static final String TOP_BORDER = "TOP_BORDER";
    public static final String BOTTOM_BORDER = "BOTTOM_BORDER";
    public static final String EMPTY_AREA = "EMPTY_AREA";
    public static final String TASK_BAR = "TASK_BAR";
    public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";
    /**
     * ALT_SHOW_ALLTASKS and ALT_HIDE_ALLTASKS are the two states of the same icon, so both need an
     * entry.
     */
    public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS"; // alternate text for all tasks icon
    public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";
    
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return contents_;
    }//getContents()
    
    /**
     * Keys must be Strings. All values are Strings, so getString succeeds for every key, and a
     * repeated key keeps only its last value.
     */
    private static final Object[][] contents_ = { 
        { IMG_ALL_TASKS, "/wcc/images/atb1.gif" }, 
        { COL_LABEL_NAME, "اسم المهمة" },
        { COL_LABEL_ICON, "شارة المهمة" },
        { ENDTASK, "انهاء المهمة" },
        { SWITCHTASK, "تبديل المهمة" },
        { ALLTASKS, "كل المهام" },
        { STATUS_SEPARATOR, " - " },
        { STATUS_NO, "لا يوجد حالة" },
        
        { LEFT_TB_AREA, "مساحة تبديل المهمة اليسرى" }, 
        { RIGHT_TB_AREA, "مساحة تبديل المهمة اليمنى" }, 
        { TASK_SEL_AREA, "مساحة اختيار المهمة" }, 
        { TOP_BORDER, "الحد الأعلى" }, 
        { BOTTOM_BORDER, "الحد الأسفل" }, 
        { EMPTY_AREA, "مساحة خالية" }, 
        { TASK_BAR, "تبديل المهمة" }, 
        { TASK_BAR_AREAS, "مساحات تبديل المهمة" }, 
        { ALT_SHOW_ALLTASKS, "عرض كل المهام" }, 
        { ALT_HIDE_ALLTASKS, "اخفاء كل المهام" }, 
        
        { "", "" }, // add new entries here
    };
}

/*
 * Supplies Russian labels for a task switcher's column headers, actions, status text, regions and
 * show or hide alternative text, plus one image path, through a ListResourceBundle. Each public
 * key constant holds its own name as its value and is paired with a value in contents_.
 * getContents hands that table to ResourceBundle for its lookup.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_ru extends ListResourceBundle
{
    public static final String                            COPYRIGHT         = "Licensed Materials-Property of IBM\nPS for the Web\n"
                                                                              + "(C)Copyright IBM Corp 2000,2005\n"
                                                                              + "All rights reserved\n"
                                                                              + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";
    
    /**
     * Base name without the locale suffix. getBundle with a Russian locale resolves it to this
     * class.
     */
    public static final String                            BUNDLENAME        = "com.ibm.psw.wcc.nls.WccTaskbarResources";
    /**
     * The only image key here: its value is the path "/wcc/images/atb1.gif" rather than Russian
     * text.
     */
    public static final String                            IMG_ALL_TASKS                   = "IMG_ALL_TASKS";
    public static final String                            COL_LABEL_NAME                   = "COL_LABEL_NAME";
    public static final String                            COL_LABEL_ICON                   = "COL_LABEL_ICON";
    public static final String                            ENDTASK                   = "ENDTASK";
    public static final String                            SWITCHTASK                   = "SWITCHTASK";
    public static final String                            ALLTASKS                   = "ALLTASKS";
    /**
     * The spaces around the dash are part of the value, and getString returns them unchanged.
     */
    public static final String                            STATUS_SEPARATOR                   = "STATUS_SEPARATOR";
    /**
     * STATUS_NO maps to the lowercase phrase "нет состояния".
     */
    public static final String                            STATUS_NO                   = "STATUS_NO";
    public static final String                            LEFT_TB_AREA                   = "LEFT_TB_AREA";
    public static final String                            RIGHT_TB_AREA                   = "RIGHT_TB_AREA";
    public static final String                            TASK_SEL_AREA                   = "TASK_SEL_AREA";
    public static final String                            TOP_BORDER                   = "TOP_BORDER";
    public static final String                            BOTTOM_BORDER                   = "BOTTOM_BORDER";
    public static final String                            EMPTY_AREA                   = "EMPTY_AREA";
    public static final String                            TASK_BAR                   = "TASK_BAR";
    public static final String                            TASK_BAR_AREAS                   = "TASK_BAR_AREAS";
    /**
     * The show and hide keys carry opposite wording: "Показать все задачи" and "Спрятать все
     * задачи".
     */
    public static final String                            ALT_SHOW_ALLTASKS                   = "ALT_SHOW_ALLTASKS";
    public static final String                            ALT_HIDE_ALLTASKS                   = "ALT_HIDE_ALLTASKS";

    /**
     * Gets the resources
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, not a copy.
        return contents_;
    }
     /**
      * Each of the eighteen declared keys has one row, followed by one empty pair.
      * ListResourceBundle throws NullPointerException for any null key or value here when it
      * builds its table.
      */
     private static final Object[][] contents_ = {
         {IMG_ALL_TASKS,         "/wcc/images/atb1.gif"},
         {COL_LABEL_NAME,         "Имя задачи"},
         {COL_LABEL_ICON,        "Значок задачи"},
         {ENDTASK,        "Завершить задачу"},
         {SWITCHTASK,        "Переключиться на другую задачу"},
         {ALLTASKS,               "Все задачи"},
         {STATUS_SEPARATOR,         " - "},
         {STATUS_NO,         "нет состояния"},
         {LEFT_TB_AREA,         "Левая область переключения задач"},
         {RIGHT_TB_AREA,         "Правая область переключения задач"},
         {TASK_SEL_AREA,         "Область выбора задач"},
         {TOP_BORDER,         "Верхняя граница"},
         {BOTTOM_BORDER,        "Нижняя граница"},
         {EMPTY_AREA,         "Пустая область"},
         {TASK_BAR,         "Переключатель задач"},
         {TASK_BAR_AREAS,         "Области переключения задач"},
         {ALT_SHOW_ALLTASKS,      "Показать все задачи"},
         {ALT_HIDE_ALLTASKS,      "Спрятать все задачи"},
         {"",""}
         };
 }

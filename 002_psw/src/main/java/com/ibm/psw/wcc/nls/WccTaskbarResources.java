/*
 * Holds the taskbar component's strings as a ListResourceBundle: one image path for the All Tasks
 * button, column labels, task action names, status text, labels for the task-switcher areas and
 * borders, and alt text to show or hide all tasks. Each key constant's value equals its own name,
 * and the table's last row maps the empty key to an empty value.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Resource strings used by the Taskbar component.
 */

public class WccTaskbarResources extends ListResourceBundle
{
    public static final String COPYRIGHT = 
                                          "Licensed Materials-Property of IBM\n"
                                        + "PS for the Web\n"
                                        + "(C)Copyright IBM Corp 2000,2006\n"
                                        + "All rights reserved\n"
                                        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";
    
    /**
     * Same file as the base skin's IMG_ALL_TASKS_UNSELECTED_BUTTON, atb1.gif, but with a leading
     * slash; this bundle has no key for the selected image atb2.
     */
    public static final String IMG_ALL_TASKS="IMG_ALL_TASKS";
    public static final String COL_LABEL_NAME="COL_LABEL_NAME";
    public static final String COL_LABEL_ICON="COL_LABEL_ICON";
    public static final String ENDTASK="ENDTASK";
    public static final String SWITCHTASK="SWITCHTASK";
    public static final String ALLTASKS = "ALLTASKS";
    /**
     * STATUS_SEPARATOR resolves to " - " with a space on each side, and getString returns those
     * spaces as part of the value.
     */
    public static final String STATUS_SEPARATOR="STATUS_SEPARATOR";
    public static final String STATUS_NO="STATUS_NO";
    public static final String LEFT_TB_AREA = "LEFT_TB_AREA";
    public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";
    public static final String TASK_SEL_AREA = "TASK_SEL_AREA";
    public static final String TOP_BORDER = "TOP_BORDER";
    public static final String BOTTOM_BORDER = "BOTTOM_BORDER";
    public static final String EMPTY_AREA = "EMPTY_AREA";
    public static final String HIDDEN_FRAME_AREA = "HIDDEN_FRAME_AREA";
    public static final String SPACER = "SPACER";
    public static final String TASK_BAR = "TASK_BAR";
    public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";
    public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";
    public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";


    
    /**
     * Returns the shared static array, not a copy; ListResourceBundle reads each row into its
     * lookup map.
     */
    public Object[][] getContents()
    	{ return contents_; }
    
    /**
     * Missing keys throw MissingResourceException; a key listed twice would keep its later value.
     */
    private static final Object[][] contents_ = {
        { IMG_ALL_TASKS, "/wcc/images/atb1.gif" },
        { COL_LABEL_NAME, "Task Name" },
        { COL_LABEL_ICON, "Task Icon" },
        { ENDTASK, "End Task" },
        { SWITCHTASK, "Switch Task" },
        { ALLTASKS, "All Tasks" },
        { STATUS_SEPARATOR, " - " },
        { STATUS_NO, "no status" },
        { LEFT_TB_AREA, "Left task switcher area" },
        { RIGHT_TB_AREA, "Right task switcher area" },
        { TASK_SEL_AREA, "Task selection area" },
        { TOP_BORDER, "Top border" },
        { BOTTOM_BORDER, "Bottom border" },
        { EMPTY_AREA, "Empty area" },
        { HIDDEN_FRAME_AREA, "Hidden frame area" },
        { SPACER, "Spacer"},
        { TASK_BAR, "Task switcher"},
        { TASK_BAR_AREAS, "Task switcher areas"},
        { ALT_SHOW_ALLTASKS,"Show all tasks"},
        { ALT_HIDE_ALLTASKS,"Hide all tasks"},
        {"", ""
        }     
    };

   
}

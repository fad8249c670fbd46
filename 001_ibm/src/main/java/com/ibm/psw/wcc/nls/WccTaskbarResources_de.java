/*
 * German (de) ListResourceBundle for a task switcher: column labels, command names, status texts,
 * area names and one image path, each under a public String constant used as the key.
 * ResourceBundle takes the pairs from getContents on first lookup and answers getString from them.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_de extends ListResourceBundle{

    public static final String COPYRIGHT = "Licensed Materials-Property of Acme Works\nPS for the Web\n(C)Copyright Acme Works 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Works";	
    /**
     * Base name without a locale suffix; getBundle resolves it to this class for a German locale.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";
    public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";
    public static final String COL_LABEL_NAME = "COL_LABEL_NAME";
    public static final String COL_LABEL_ICON = "COL_LABEL_ICON";
    public static final String ENDTASK = "ENDTASK";
    public static final String SWITCHTASK = "SWITCHTASK";
    public static final String ALLTASKS = "ALLTASKS";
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
     * Returns the static table itself, not a copy; ListResourceBundle requires every key to be a
     * non-null String and every value to be non-null, otherwise building the lookup fails.
     */
    public Object[][] getContents(){
	return contents_;
    }

    /**
     * STATUS_SEPARATOR maps to " - ", three characters whose surrounding spaces are part of the
     * value and must be kept when editing; the closing empty pair makes getString("") return ""
     * instead of throwing.
     */
    private static final Object[][] contents_ ={
					   { IMG_ALL_TASKS , "/wcc/images/atb1.gif" },
					   { COL_LABEL_NAME , "Taskname" }, 
					   { COL_LABEL_ICON , "Tasksymbol" },
					   { ENDTASK , "Task beenden" },
					   { SWITCHTASK , "Task wechseln" },
					   { ALLTASKS , "Alle Tasks" },
					   { STATUS_SEPARATOR , " - " },
					   { STATUS_NO , "kein Status" },
					   { LEFT_TB_AREA , "Linker Taskwechselbereich" },
					   { RIGHT_TB_AREA , "Rechter Taskwechselbereich" },
					   { TASK_SEL_AREA , "Taskauswahlbereich" },
					   { TOP_BORDER , "Obere Begrenzung" },
					   { BOTTOM_BORDER , "Untere Begrenzung" },
					   { EMPTY_AREA , "Leerer Bereich" },
					   { TASK_BAR , "Taskwechsler" },
					   { TASK_BAR_AREAS , "Taskwechselbereiche" },
					   { ALT_SHOW_ALLTASKS , "Alle Tasks anzeigen" },
					   { ALT_HIDE_ALLTASKS , "Alle Tasks verdecken" },
					   {"", ""}
    };

}

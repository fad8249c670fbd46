/*
 * Provides the Spanish taskbar resources: the all-tasks image path, the column labels, the task
 * actions, status text, area names and show/hide alternative text. ListResourceBundle loads the
 * static table into a lookup map on first use. Every key is a public constant whose value equals
 * its name, and a key absent here is then looked up in any bundle found for the base name.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * This is the Spanish resource bundle for holding strings used by the taskbar.
 *
 */
public class WccTaskbarResources_es extends ListResourceBundle {
    public final static String COPYRIGHT  = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";
    

    /**
     * Base name for ResourceBundle.getBundle. With a Spanish locale it selects this class, whose
     * name is the base name plus _es.
     */
    public final static String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";
                    
    /**
     * Maps to a root-relative image path, not to display text.
     */
    public final static String IMG_ALL_TASKS		= "IMG_ALL_TASKS";
    
    /**
     * Column labels and task-action captions, each fetched with getString by key.
     */
    public final static String COL_LABEL_NAME       = "COL_LABEL_NAME";
    public final static String COL_LABEL_ICON       = "COL_LABEL_ICON";
    public final static String ENDTASK				= "ENDTASK";
    public final static String SWITCHTASK			= "SWITCHTASK";
    public final static String ALLTASKS				= "ALLTASKS";
    
    /**
     * STATUS_SEPARATOR's value includes a space on each side, and getString returns it unchanged,
     * so text joined on either side of it needs no spacing of its own. STATUS_NO is the text shown
     * when a task has no status.
     */
    public final static String STATUS_SEPARATOR		= "STATUS_SEPARATOR";
    public final static String STATUS_NO			= "STATUS_NO";
    
    /**
     * Area and border names, plus the show/hide alternative text for the all-tasks control.
     * ALT_SHOW_ALLTASKS and ALT_HIDE_ALLTASKS are separate keys, so a caller picks one by the
     * control's current state.
     */
    public final static String LEFT_TB_AREA         = "LEFT_TB_AREA";
    public final static String RIGHT_TB_AREA        = "RIGHT_TB_AREA";
    public final static String TASK_SEL_AREA        = "TASK_SEL_AREA";
    public final static String TOP_BORDER          	= "TOP_BORDER";
    public final static String BOTTOM_BORDER        = "BOTTOM_BORDER";
    public final static String EMPTY_AREA          	= "EMPTY_AREA";
    public final static String TASK_BAR          	= "TASK_BAR";
    public final static String TASK_BAR_AREAS    	= "TASK_BAR_AREAS";
    public final static String ALT_SHOW_ALLTASKS	= "ALT_SHOW_ALLTASKS";
    public final static String ALT_HIDE_ALLTASKS 	= "ALT_HIDE_ALLTASKS";
    

    /**
     * Always returns the same static table, which ListResourceBundle reads when it first builds
     * its lookup map.
     */
    public Object [][] getContents() { return contents_; }

    /**
     * Each row is {key, value}. A null key or value makes the map build throw, a repeated key
     * keeps the later value, and accented letters are Unicode escapes.
     */
    private static final Object [][] contents_ = 
    {   
        {IMG_ALL_TASKS,					"/wcc/images/atb1.gif"},
        
        {COL_LABEL_NAME,                "Nombre de la tarea"},
        {COL_LABEL_ICON,                "Icono de la tarea"},
        {ENDTASK,                    	"Finalizar tarea"},
        {SWITCHTASK,                    "Conmutar tarea"},
        {ALLTASKS,                    	"Todas las tareas"},
        {STATUS_SEPARATOR,              " - "},
        {STATUS_NO,                     "sin estado"},
        {LEFT_TB_AREA,                  "\u00c1rea del conmutador de tareas izquierdo"},
        {RIGHT_TB_AREA,                 "\u00c1rea del conmutador de tareas derecho"},
        {TASK_SEL_AREA,                 "\u00c1rea de selecci\u00f3n de tareas"},
        {TOP_BORDER,           			"Borde superior"},
        {BOTTOM_BORDER,                 "Borde inferior"},
        {EMPTY_AREA,                    "\u00c1rea vac\u00eda"},
        {TASK_BAR,             			"Conmutador de tareas"},
        {TASK_BAR_AREAS,     			"\u00c1reas del conmutador de tareas"},
        {ALT_SHOW_ALLTASKS,             "Mostrar todas las tareas"},
        {ALT_HIDE_ALLTASKS,             "Ocultar todas las tareas"},
        
        {"", ""} // DON'T DELETE THIS DUMMY ENTRY
    }; 
}

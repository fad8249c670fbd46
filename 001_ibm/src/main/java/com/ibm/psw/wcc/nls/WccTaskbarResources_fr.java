/*
 * Gives French labels, area names, alt text and one image path for the task bar, exposed as a
 * ListResourceBundle keyed by the constants below. The loader reads getContents into a map once
 * per bundle instance. getString then looks up a constant such as ENDTASK and returns "Fin de
 * tâche", falling back to the parent bundle for keys absent here.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_fr extends ListResourceBundle {

  public static final String COPYRIGHT
          = "Licensed Materials-Property of IBM\n"
          + "PS for the Web\n"
          + "(C)Copyright IBM Corp 2000,2005\n"
          + "All rights reserved\n"
          + "US Govt Users Restricted Rights-Use,duplication,"
          + "or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Base family name; a French getBundle request for it resolves to this class through the _fr
   * suffix.
   */
  public static final String BUNDLENAME
          = "com.ibm.psw.wcc.nls.WccTaskbarResources";

  public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";

  /**
   * Like the other keys, each constant's value is its own name, so the literal and the constant
   * find the same entry.
   */
  public static final String COL_LABEL_NAME = "COL_LABEL_NAME";
  public static final String COL_LABEL_ICON = "COL_LABEL_ICON";

  public static final String ENDTASK        = "ENDTASK";
  public static final String SWITCHTASK     = "SWITCHTASK";
  public static final String ALLTASKS       = "ALLTASKS";
  /**
   * STATUS_SEPARATOR maps to a space, hyphen and space, and getString returns those spaces as part
   * of the value.
   */
  public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";
  public static final String STATUS_NO      = "STATUS_NO";
  public static final String LEFT_TB_AREA   = "LEFT_TB_AREA";
  public static final String RIGHT_TB_AREA  = "RIGHT_TB_AREA";
  public static final String TASK_SEL_AREA  = "TASK_SEL_AREA";
  public static final String TOP_BORDER     = "TOP_BORDER";
  public static final String BOTTOM_BORDER  = "BOTTOM_BORDER";
  public static final String EMPTY_AREA     = "EMPTY_AREA";
  public static final String TASK_BAR       = "TASK_BAR";
  public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";
  public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";
  public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";

  /**
   * Returns the shared static table, not a copy, so the loader and any other caller read the same
   * rows.
   */
  public Object[][] getContents() { return contents_; }

  /**
   * Duplicate keys would not fail here, because the loader puts rows into a map in order and a
   * later row replaces an earlier one.
   */
  static private final Object[][] contents_ = {

    /* 
     * All resources should be in the order in which they appear in the bundle.
     */ 
    {IMG_ALL_TASKS,    
                  "/wcc/images/atb1.gif"},

    {COL_LABEL_NAME,   
                  "Nom de t\u00e2che"},
    {COL_LABEL_ICON,   
                  "Ic\u00f4ne de t\u00e2che"},
    {ENDTASK,          
                  "Fin de t\u00e2che"},
    {SWITCHTASK,       
                  "Commutation de t\u00e2ches"},
    {ALLTASKS,         
                  "Toutes les t\u00e2ches"},
    {STATUS_SEPARATOR, 
                  " - "},
    {STATUS_NO,        
                  "aucun \u00e9tat"},
    {LEFT_TB_AREA,     
                  "Zone du commutateur de t\u00e2ches gauche"},
    {RIGHT_TB_AREA,    
                  "Zone du commutateur de t\u00e2ches droite"},
    {TASK_SEL_AREA,    
                  "Zone de s\u00e9lection des t\u00e2ches"},
    {TOP_BORDER,       
                  "Bordure sup\u00e9rieure"},
    {BOTTOM_BORDER,    
                  "Bordure inf\u00e9rieure"},
    {EMPTY_AREA,       
                  "Zone vide"},
    {TASK_BAR,         
                  "Commutateur de t\u00e2ches"},
    {TASK_BAR_AREAS,   
                  "Zone du commutateur de t\u00e2ches"},
    {ALT_SHOW_ALLTASKS, 
                  "Afficher toutes les t\u00e2ches"},
    {ALT_HIDE_ALLTASKS,
                  "Masquer toutes les t\u00e2ches"},

    {"",               ""},
  }; 
}

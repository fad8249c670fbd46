/*
 * Provides Hebrew labels for the task switcher's columns, commands, status text and screen areas,
 * plus one image path, as ListResourceBundle key/value pairs. Callers fetch the bundle by
 * BUNDLENAME and read values with the key constants, whose strings equal their names.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_iw extends ListResourceBundle {
   public static final String COPYRIGHT =
      "Licensed Materials-Property of IBM\n"
      + "PS for the Web\n"
      + "(C)Copyright IBM Corp 2000,2005\n"
      + "All rights reserved\n"
      + "US Govt Users Restricted Rights-Use,"
      + "duplication,or disclosure restricted by GSA"
      + " ADP Schedule Contract w/IBM Corp";

   /**
    * Base name given to ResourceBundle.getBundle; this _iw class answers for Hebrew locales.
    */
   public static final String BUNDLENAME="com.ibm.psw.wcc.nls.WccTaskbarResources";

   public static final String IMG_ALL_TASKS="IMG_ALL_TASKS";
   public static final String COL_LABEL_NAME="COL_LABEL_NAME";
   public static final String COL_LABEL_ICON="COL_LABEL_ICON";
   public static final String ENDTASK="ENDTASK";
   public static final String SWITCHTASK="SWITCHTASK";
   public static final String ALLTASKS="ALLTASKS";
   /**
    * Its value is a hyphen with one space on each side, so text joined on either side of it keeps
    * its spacing.
    */
   public static final String STATUS_SEPARATOR="STATUS_SEPARATOR";
   public static final String STATUS_NO="STATUS_NO";
   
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
    * Loaded once into a map on first lookup; a repeated key keeps its later value, and the final
    * pair maps an empty key to an empty value.
    */
   private static final Object[][] contents_={
   
   	{IMG_ALL_TASKS,"/wcc/images/atb1.gif"},
   	{COL_LABEL_NAME,"שם משימה"},
   	{COL_LABEL_ICON,"איקון משימה"},
   	{ENDTASK,"סיים משימה"},
   	{SWITCHTASK,"מיתוג משימה"},
   	{ALLTASKS,"כל המשימות"},
   	{STATUS_SEPARATOR," - "},
   	{STATUS_NO,"אין מצב"},
   	{LEFT_TB_AREA,"איזור ממתג משימות שמאלי"},
   	{RIGHT_TB_AREA,"אזור ממתג משימות ימני"},
   	{TASK_SEL_AREA,"אזור בחירת משימות"},
   	{TOP_BORDER,"גבול עליון"},
   	{BOTTOM_BORDER,"גבול תחתון"},
   	{EMPTY_AREA,"אזור ריק"},
   	{TASK_BAR,"ממתג משימות"},
   	{TASK_BAR_AREAS,"אזורי ממתג משימות"},
   	{ALT_SHOW_ALLTASKS,"הצג את כל המשימות"},
   	{ALT_HIDE_ALLTASKS,"הסתר את כל המשימות"},
   	{"",""}

   	
   };
    /**
     * Returns the shared array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents_;
    }
}

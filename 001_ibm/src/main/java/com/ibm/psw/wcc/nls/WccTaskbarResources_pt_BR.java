/*
 * Supplies Brazilian Portuguese labels, column headers, status words and an image path for the
 * task switcher bar and its all-tasks list. ResourceBundle.getBundle picks this class for
 * BUNDLENAME with a pt_BR locale and calls getContents to load contents_. Callers look up values
 * by the public key constants below.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccTaskbarResources_pt_BR
    extends
    	ListResourceBundle {
        
    public static final String COPYRIGHT = 
		"Licensed Materials-Property of Example Vendor" + "\n" +
            		("PS for the Web" + "\n" + 
			"(C)Copyright Example Vendor 2000,2005" + "\n" +
            		"All rights reserved" + "\n" +
            		"US Govt Users Restricted Rights-Use,duplication,"
            		+ "or disclosure restricted by GSA ADP Schedule Contract"
            		+ " w/Example Vendor");
   
   // the bundle name
   public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources"; 

   // the bundle keys
   public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";
   /**
    * These are the column labels for a task list that shows a name and an icon for each task.
    */
   public static final String COL_LABEL_NAME = "COL_LABEL_NAME";
   public static final String COL_LABEL_ICON = "COL_LABEL_ICON";
   public static final String ENDTASK = "ENDTASK";
   public static final String SWITCHTASK = "SWITCHTASK";
   public static final String ALLTASKS = "ALLTASKS";
   /**
    * The separator value keeps a space on each side, so joining "A" and "B" with it gives "A - B";
    * trimming bundle values would glue the words together.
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
   /**
    * The show and hide texts for the all-tasks control sit under two keys, so a caller toggling
    * the control switches keys rather than changing one value.
    */
   public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";
   public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";
   
   public Object[][] getContents()  {
      return contents_;
   }
  
   static private final Object[][] contents_ = {
      {IMG_ALL_TASKS, "/wcc/images/atb1.gif"},
      {COL_LABEL_NAME, "Nome da Tarefa"},
      {COL_LABEL_ICON, "\u00CDcone de Tarefa"},
      {ENDTASK, "Finalizar Tarefa"},
      {SWITCHTASK, "Comutar Tarefa"},
      {ALLTASKS, "Todas as Tarefas"},
      {STATUS_SEPARATOR, " - "},
      {STATUS_NO, "sem status"},
      {LEFT_TB_AREA, "\u00C1rea da esquerda do comutador de tarefas"},
      {RIGHT_TB_AREA, "\u00C1rea da direita do comutador de tarefas"},
      {TASK_SEL_AREA, "\u00C1rea de sele\u00E7\u00E3o de tarefas"},
      {TOP_BORDER, "Moldura superior"},
      {BOTTOM_BORDER, "Moldura inferior"},
      {EMPTY_AREA, "\u00C1rea vazia"},
      {TASK_BAR, "Comutador de tarefas"},
      {TASK_BAR_AREAS, "\u00C1reas do comutador de tarefas"},
      {ALT_SHOW_ALLTASKS, "Mostrar todas as tarefas"},
      {ALT_HIDE_ALLTASKS, "Ocultar todas as tarefas"},
      {"",""},
   };
}

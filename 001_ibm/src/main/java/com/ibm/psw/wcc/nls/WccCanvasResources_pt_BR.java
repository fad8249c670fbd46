/*
 * Holds the Brazilian Portuguese labels, alternative texts and image paths for the task canvas and
 * its title bar, served through ListResourceBundle. getContents hands the JDK the contents_ table,
 * which it turns into a key lookup when the bundle is first used. Callers name entries through the
 * public key constants and reach the bundle by BUNDLENAME plus a pt_BR locale.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_pt_BR
    extends
    	ListResourceBundle {
        
    private static final String COPYRIGHT = 
		"Licensed Materials-Property of Example Vendor" + "\n" +
            		("PS for the Web" + "\n" + 
			"(C)Copyright Example Vendor 2000,2005" + "\n" +
            		"All rights reserved" + "\n" +
            		"US Govt Users Restricted Rights-Use,duplication,"
            		+ "or disclosure restricted by GSA ADP Schedule Contract"
            		+ " w/Example Vendor");
   
   // the bundle name
   public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCanvasResources"; 

   // the bundle keys
   public static final String IMG_CLOSE_BUTTON = "IMG_CLOSE_BUTTON";
   public static final String ALT_TEXT_CLOSE_BUTTON = "ALT_TEXT_CLOSE_BUTTON";
   /**
    * Each button uses two keys: an IMG_ entry holding a path under /wcc/images and an ALT_TEXT_
    * entry holding its words, kept next to each other in the table.
    */
   public static final String IMG_UA_BUTTON = "IMG_UA_BUTTON";
   public static final String ALT_TEXT_UA_BUTTON = "ALT_TEXT_UA_BUTTON";
   public static final String IMG_FDA_BUTTON = "IMG_FDA_BUTTON";
   public static final String ALT_TEXT_FDA_BUTTON = "ALT_TEXT_FDA_BUTTON";
   public static final String TASK_AREA = "TASK_AREA";
   public static final String TOP_AREA = "TOP_AREA";
   public static final String BOTTOM_AREA = "BOTTOM_AREA";
   public static final String TITLEBAR_AREA = "TITLEBAR_AREA";
   public static final String CANVAS_AREAS = "CANVAS_AREAS";
   public static final String TITLEBAR_AREAS = "TITLEBAR_AREAS";
   public static final String LEFT_TITLE_AREA = "LEFT_TITLE_AREA";

   /**
    * Returns the static table itself, not a copy. ListResourceBundle requires every key to be a
    * String and no key or value to be null, so a null entry would make building the lookup fail.
    */
   public Object[][] getContents()  {
      return contents_;
   }
  
   static private final Object[][] contents_ = {
      {IMG_CLOSE_BUTTON, "/wcc/images/tlt4.gif"},
      {ALT_TEXT_CLOSE_BUTTON, "Fechar Tarefa"},
      {IMG_UA_BUTTON, "/wcc/images/tlt5.gif"},
      {ALT_TEXT_UA_BUTTON, "Mostrar ou Ocultar Assistente de Tarefas"},
      {IMG_FDA_BUTTON, "/wcc/images/tlt6.gif"},
      {ALT_TEXT_FDA_BUTTON, "Mostrar ou Ocultar Descri\u00E7\u00F5es de Campo"},
      {TASK_AREA, "\u00C1rea de Trabalho"},
      {TOP_AREA, "\u00C1rea de canvas superior"},
      {BOTTOM_AREA, "\u00C1rea de canvas inferior"},
      {TITLEBAR_AREA, "\u00C1rea da barra de t\u00EDtulo"},
      {CANVAS_AREAS, "\u00C1reas de canvas"},
      {TITLEBAR_AREAS, "\u00C1reas de barra de t\u00EDtulo"},
      {LEFT_TITLE_AREA, "\u00C1rea de barra de t\u00EDtulo adicional"},
      {"",""},
   };
}

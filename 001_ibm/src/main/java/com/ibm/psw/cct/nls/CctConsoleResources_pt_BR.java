/*
 * Supplies Brazilian Portuguese text and one image path for the console frame pages through the
 * standard ResourceBundle lookup. When a caller asks ResourceBundle.getBundle for BUNDLENAME with
 * a pt_BR locale, the JDK finds this class by its _pt_BR suffix, calls getContents and answers
 * getString lookups from the pairs returned. The public key constants let callers and the table
 * share one spelling of each key.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_pt_BR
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
   public static final String BUNDLENAME = "com.ibm.psw.cct.nls.CctConsoleResources"; 
   
   // the bundle keys
   public static final String IMG_SIGN_OUT_BUTTON = "IMG_SIGN_OUT_BUTTON";
   /**
    * Each key's value is its own name, and the table stores text under that string, so changing a
    * constant's value without updating the matching key in any parent bundle makes getString throw
    * MissingResourceException there.
    */
   public static final String ALT_TEXT_SIGN_OUT_BUTTON = "ALT_TEXT_SIGN_OUT_BUTTON";
   public static final String TOOLBAR_PAGE_TITLE = "TOOLBAR_PAGE_TITLE";
   public static final String PORTFOLIO_CANVAS_PAGE_TITLE = "PORTFOLIO_CANVAS_PAGE_TITLE";
   public static final String RELOAD_PAGE_TITLE = "RELOAD_PAGE_TITLE";
   public static final String TASK_MANAGER_TITLE = "TASK_MANAGER_TITLE";
   public static final String BANNER_AREA_TITLE = "BANNER_AREA_TITLE";
   public static final String PORTFOLIO_AREA_TITLE = "PORTFOLIO_AREA_TITLE";  
   
   public Object[][] getContents()  {
      return contents_;
   }
  
   static private final Object[][] contents_ = {
      {IMG_SIGN_OUT_BUTTON, "/cct/images/sig1.gif"},
      {ALT_TEXT_SIGN_OUT_BUTTON, "Desconectar"},
      {TOOLBAR_PAGE_TITLE, "Barra de Ferramentas"},
      {PORTFOLIO_CANVAS_PAGE_TITLE, "\u00C1rea de Portf\u00F3lio e Canvas"},
      {RELOAD_PAGE_TITLE, "P\u00E1gina de recarregamento do console"},
      {TASK_MANAGER_TITLE, "Gerenciador de Tarefas"},
      {BANNER_AREA_TITLE, "\u00C1rea de Banner do Produto"},
      {PORTFOLIO_AREA_TITLE, "\u00C1rea de Portf\u00F3lio"},
      {"",""},
   };
}

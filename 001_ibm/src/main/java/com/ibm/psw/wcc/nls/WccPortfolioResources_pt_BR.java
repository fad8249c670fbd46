/*
 * Provides the Brazilian Portuguese titles, alternative texts and image paths for the task
 * portfolio: its tree of task entries, its open, close and lock controls, and its frames. The JDK
 * reaches this class when ResourceBundle.getBundle is asked for BUNDLENAME with a pt_BR locale,
 * then calls getContents to build its key lookup. Code reads values with getString and the key
 * constants below, so each key's spelling lives in one place.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_pt_BR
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
   public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources"; 

   // the bundle keys
   public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
   /**
    * Collapsed nodes have separate images for left-to-right and right-to-left layouts, so a caller
    * picks the key by text direction, while the expanded image has a single key for both.
    */
   public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
   public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
   public static final String IMG_SPACER = "IMG_SPACER";
   public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
   public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";
   public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";
   public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";
   public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
   public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
   public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE";
   /**
    * Each of these three texts matches an IMG_PORTFOLIO key by name: open, close and lock.
    */
   public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";
   public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
   public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT"; 

   public Object[][] getContents()  {
      return contents_;
   }
  
   /**
    * Image rows hold site-relative paths starting with a slash, and text rows hold display words;
    * getString returns both as plain String values.
    */
   static private final Object[][] contents_ = {
      {IMG_NODE_EXPANDED, "/wcc/images/por7.gif"},
      {IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"},
      {IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"},
      {IMG_SPACER, "/wcc/images/por10.gif"},
      {IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif"},
      {IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif"},
      {IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif"},
      {DEFAULT_AUX_AREA_TITLE, "Tarefas Recentes"},
      {TOP_AREA_FRAME_TITLE, "\u00C1rea superior"},
      {BOTTOM_AREA_FRAME_TITLE, "\u00C1rea inferior"},
      {TASK_ENTRIES_FRAME_TITLE, "Tarefas do aplicativo"},
      {OPEN_PORTFOLIO_ALT_TEXT, "Mostrar Lista de Tarefas"},
      {CLOSE_PORTFOLIO_ALT_TEXT, "Ocultar Lista de Tarefas"},
      {LOCK_PORTFOLIO_ALT_TEXT, "Bloquear Lista de Tarefas"},
   };
}

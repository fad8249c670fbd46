/*
 * Supplies Hebrew console text and one image path as key/value pairs for Java's ListResourceBundle
 * lookup. Callers load it through the base name in BUNDLENAME and look entries up with the public
 * key constants, each of which equals its own name.
 */
package com.ibm.psw.cct.nls;

import java.util.ListResourceBundle;

public class CctConsoleResources_iw extends ListResourceBundle {
   private static final String COPYRIGHT =
      "Licensed Materials-Property of IBM\n"
      + "PS for the Web\n"
      + "(C)Copyright IBM Corp 2000,2005\n"
      + "All rights reserved\n"
      + "US Govt Users Restricted Rights-"
      + "Use,duplication,or disclosure restricted by GSA ADP "
      + "Schedule Contract w/IBM Corp"; 
   
   /**
    * Base name without the _iw suffix; ResourceBundle.getBundle resolves it to this class for a
    * Hebrew locale.
    */
   public static final String BUNDLENAME="com.ibm.psw.cct.nls.CctConsoleResources";
   
   public static final String IMG_SIGN_OUT_BUTTON="IMG_SIGN_OUT_BUTTON";
   public static final String ALT_TEXT_SIGN_OUT_BUTTON="ALT_TEXT_SIGN_OUT_BUTTON";  
   public static final String TOOLBAR_PAGE_TITLE="TOOLBAR_PAGE_TITLE";  
   
   public static final String PORTFOLIO_CANVAS_PAGE_TITLE="PORTFOLIO_CANVAS_PAGE_TITLE";  
   public static final String RELOAD_PAGE_TITLE="RELOAD_PAGE_TITLE"; 
   public static final String TASK_MANAGER_TITLE="TASK_MANAGER_TITLE";
   

   public static final String BANNER_AREA_TITLE="BANNER_AREA_TITLE";
   	
   public static final String PORTFOLIO_AREA_TITLE="PORTFOLIO_AREA_TITLE"; 
  	
  
   private static final Object[][] contents_={
   	{IMG_SIGN_OUT_BUTTON,"/cct/images/sig1.gif"},
   	{ALT_TEXT_SIGN_OUT_BUTTON,"התנתקות"},
   	
   	{TOOLBAR_PAGE_TITLE,"סרגל כלים"}, 
   	{PORTFOLIO_CANVAS_PAGE_TITLE,"תיק ואזור בד ציור"},
   	{RELOAD_PAGE_TITLE,"דף טעינה מחדש של הקונסול"},   	
       {TASK_MANAGER_TITLE,"מנהל משימות"},
	{BANNER_AREA_TITLE,"אזור שלט המוצר"},	
   	{PORTFOLIO_AREA_TITLE,"אזור תיק"},
    
  
   	{"",""}
       
   };
  
   
    /**
     * Returns the same static array on every call; ListResourceBundle reads it once to build its
     * lookup table, so a key absent here falls back to a parent bundle.
     */
    public Object[][] getContents() {
        return contents_;
    }
}

/*
 * Maps canvas and title bar keys to Hebrew alternate texts and area names, plus three image paths
 * under /wcc/images, for lookup through ListResourceBundle. Each IMG_ key pairs with an ALT_TEXT_
 * key whose text labels that image. Every key constant holds its own name, so callers and the
 * table share one spelling.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCanvasResources_iw extends ListResourceBundle {
   private static final String COPYRIGHT =
      "Licensed Materials-Property of IBM\n"
      + "PS for the Web\n"
      + "(C)Copyright IBM Corp 2000,2005\n"
      + "All rights reserved\n"
      + "US Govt Users Restricted Rights-Use,"
      + "duplication,or disclosure restricted by GSA ADP "
      + "Schedule Contract w/IBM Corp"; 
   /**
    * Base name passed to ResourceBundle.getBundle; the _iw class suffix makes this the Hebrew
    * variant.
    */
   public static final String BUNDLENAME="com.ibm.psw.wcc.nls.WccCanvasResources";
   public static final String IMG_CLOSE_BUTTON="IMG_CLOSE_BUTTON";
   public static final String ALT_TEXT_CLOSE_BUTTON="ALT_TEXT_CLOSE_BUTTON";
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
    * Pairs are loaded into a map on first lookup, so a repeated key keeps its later value, and a
    * null key or value fails with NullPointerException. The closing pair registers an empty key
    * with an empty value.
    */
   private static final Object[][] contents_={
   	{IMG_CLOSE_BUTTON,"/wcc/images/tlt4.gif"},
   	{ALT_TEXT_CLOSE_BUTTON,"סגירת משימה"},
     	{IMG_UA_BUTTON,"/wcc/images/tlt5.gif"},    	
   	{ALT_TEXT_UA_BUTTON,"הצג או הסתר מסייע משימות"},    
   	{IMG_FDA_BUTTON,"/wcc/images/tlt6.gif"},    
    	{ALT_TEXT_FDA_BUTTON,"הצג או הסתר תיאורי שדות"},    
  
  	{TASK_AREA,"אזור עבודה"},
	{TOP_AREA,"אזור בד ציור עליון"},
	{BOTTOM_AREA,"אזור בד ציור תחתון"},
	{TITLEBAR_AREA,"אזור פס כותרת"},
	{CANVAS_AREAS,"אזורי בד ציור"},
	{TITLEBAR_AREAS,"אזורי פס כותרת"},
	{LEFT_TITLE_AREA,"אזור פס כותרת נוסף"},

   	{"",""}
       
   };
    public Object[][] getContents() {
        return contents_;
    }
}
